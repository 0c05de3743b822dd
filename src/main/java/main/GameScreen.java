package main;

/** BS qualifier main.GameScreen: the canvas state and holder ({@link GlobalData}). */
public class GameScreen extends GlobalData {
}
