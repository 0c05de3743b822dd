package main;

/** BS qualifier main.canvas: the canvas state and holder ({@link k}). */
public class canvas extends k {
}
