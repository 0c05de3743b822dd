package main;

/** The running mini-game's mode, screen state and the next stats page (game.mode, game.screenState, game.next). */
public class GameInfo {
    public int mode, screenState, next;
}
