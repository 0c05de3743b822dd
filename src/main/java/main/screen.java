package main;

/** BS qualifier main.screen: the canvas state and holder ({@link k}). */
public class screen extends k {
}
