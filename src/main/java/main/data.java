package main;

/** BS qualifier main.data: the canvas state and holder ({@link k}). */
public class data extends k {
}
