package main;

/** BS qualifier main.controller: the canvas state and holder ({@link k}). */
public class controller extends k {
}
