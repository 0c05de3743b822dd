package main;

/** BS qualifier main.session: the canvas state and holder ({@link k}). */
public class session extends k {
}
