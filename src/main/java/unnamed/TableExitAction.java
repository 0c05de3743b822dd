package unnamed;

/** Leaving a table (GameTable.onBack, site of the BC-shaped name ExitAction): back to the room list (C2S 6). */
final class TableExitAction implements Action2 {
    TableExitAction(final GameTable owner) {
    }

    public final void run() {
        main.display.showWaiting("Xin ch\u1edd");
        PacketSender.getInstance().sendReady();
    }
}
