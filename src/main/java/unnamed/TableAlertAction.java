package unnamed;

/** OK of a table alert (GameTable.showMessage, site of the BC-shaped name ResetAction): restores the table's soft keys. */
final class TableAlertAction implements Action2 {
    private final GameTable owner;

    TableAlertAction(final GameTable owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.updateMenu();
    }
}
