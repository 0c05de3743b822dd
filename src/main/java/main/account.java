package main;

/** BS qualifier main.account: the canvas state and holder ({@link k}). */
public class account extends k {
}
