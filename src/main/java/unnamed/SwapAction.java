package unnamed;

/** "Đuổi" in the table's seat menu (GameTable.showSeatMenu): lists the seated players to kick. */
final class SwapAction implements Action2 {
    private final GameTable owner;

    SwapAction(final GameTable owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.showKickMenu();
    }
}
