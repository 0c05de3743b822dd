package main;

/** BS qualifier main.midlet: the canvas state and holder ({@link GlobalData}). */
public class midlet extends GlobalData {
}
