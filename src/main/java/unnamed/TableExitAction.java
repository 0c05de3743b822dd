package unnamed;

/** Leaving a table (GameTable.onBack, site of the BC-shaped name ExitAction): back to the room list (C2S 6). */
final class TableExitAction implements Action2 {
    private final GameTable owner;

    TableExitAction(final GameTable owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.resetState(); // a game left while it runs is over for this player (lost)
        main.display.showWaiting("Xin ch\u1edd");
        PacketSender.getInstance().sendReady();
    }
}
