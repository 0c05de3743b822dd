package main;

/** BS qualifier main.gui: the canvas state and holder ({@link k}). */
public class gui extends k {
}
