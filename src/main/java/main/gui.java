package main;

/** BS qualifier main.gui: the canvas state and holder ({@link GlobalData}). */
public class gui extends GlobalData {
}
