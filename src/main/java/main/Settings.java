package main;

/** Options of the running game the logout actions switch off (BS settings.enabled, BC Display.session.active). */
public class Settings {
    public boolean enabled = true;
    public boolean active = true;
}
