package main;

/** BS qualifier main.ui: the canvas state and holder ({@link k}). */
public class ui extends k {
}
