package main;

/** BS qualifier main.app: the canvas state and holder ({@link GlobalData}). */
public class app extends GlobalData {
}
