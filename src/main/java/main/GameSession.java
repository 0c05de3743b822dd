package main;

/** BS qualifier main.GameSession: the canvas state and holder ({@link GlobalData}). */
public class GameSession extends GlobalData {
}
