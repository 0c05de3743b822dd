package main;

/** BS qualifier main.account: the canvas state and holder ({@link GlobalData}). */
public class account extends GlobalData {
}
