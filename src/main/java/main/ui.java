package main;

/** BS qualifier main.ui: the canvas state and holder ({@link GlobalData}). */
public class ui extends GlobalData {
}
