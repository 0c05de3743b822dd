package main;

/** BS qualifier main.canvas: the canvas state and holder ({@link GlobalData}). */
public class canvas extends GlobalData {
}
