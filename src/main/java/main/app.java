package main;

/** BS qualifier main.app: the canvas state and holder ({@link k}). */
public class app extends k {
}
