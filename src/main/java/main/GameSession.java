package main;

/** BS qualifier main.GameSession: the canvas state and holder ({@link k}). */
public class GameSession extends k {
}
