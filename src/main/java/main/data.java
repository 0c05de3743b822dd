package main;

/** BS qualifier main.data: the canvas state and holder ({@link GlobalData}). */
public class data extends GlobalData {
}
