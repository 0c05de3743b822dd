package main;

/** BS qualifier main.client: the canvas state and holder ({@link k}). */
public class client extends k {
}
