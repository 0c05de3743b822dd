package main;

/** BS qualifier main.screen: the canvas state and holder ({@link GlobalData}). */
public class screen extends GlobalData {
}
