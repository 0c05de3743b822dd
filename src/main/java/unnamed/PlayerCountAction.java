package unnamed;

/** "Đặt số người" in the table settings (SettingsMenu): the number-of-players choices (GameTable.showOptions, C2S 56). */
final class PlayerCountAction implements Action2 {
    private final SettingsMenu owner;

    PlayerCountAction(final SettingsMenu owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.table.showOptions();
    }
}
