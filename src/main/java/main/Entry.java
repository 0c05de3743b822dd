package main;

/** An object known by id (main.game.current, GameMidlet.currentMap). */
public class Entry {
    public int id;
}
