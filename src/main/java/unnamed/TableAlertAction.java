package unnamed;

/**
 * OK of a table alert (GameTable.showMessage, site of the BC-shaped name ResetAction): restores the table's soft keys.
 * After a board game's end (S2C 22, 23, 25, then its results S2C 37) the game ends as the card games' does, and the
 * table comes back with the results over it, as the "OK" item does (returnToLobby).
 */
final class TableAlertAction implements Action2 {
    private final GameTable owner;

    TableAlertAction(final GameTable owner) {
        this.owner = owner;
    }

    public final void run() {
        if (GameTable.finished && MessagePanel.instance != null) {
            this.owner.resetState();
            this.owner.returnToLobby();
        }
        this.owner.updateMenu();
    }
}
