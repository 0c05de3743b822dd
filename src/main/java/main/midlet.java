package main;

/** BS qualifier main.midlet: the canvas state and holder ({@link k}). */
public class midlet extends k {
}
