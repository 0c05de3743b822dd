package unnamed;

/**
 * Base of the two card-game tables, whose cards are dealt by the server: when the owner starts the game,
 * GameTable.tryStart shows the "Xin chờ" key on such a table until the deal arrives (guess from that test).
 */
public abstract class RemoteTable extends GameState2 {
}
