package main;

/** The logged-in account: name (BC userName) and the home screen id (BC mainMenuScreen). */
public class Profile {
    public String name, userName;
    public int homeScreenId, mainMenuScreen;
}
