package main;

/** BS qualifier main.GameScreen: the canvas state and holder ({@link k}). */
public class GameScreen extends k {
}
