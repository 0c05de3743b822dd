package main;

/** BS qualifier main.formatter: the canvas state and holder ({@link k}). */
public class formatter extends k {
}
