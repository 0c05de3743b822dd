package unnamed;

/** OK on "Password:" for a locked table (BanGridScreen.onFireAction): joins it with the typed password (C2S 8). */
final class PasswordAction implements Action2 {
    private final BanGridScreen owner;

    PasswordAction(final BanGridScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        final CellData slot = (CellData) this.owner.items.elementAt(this.owner.mode);
        final String password = main.canvas.messageDialog.panel.getText();
        main.canvas.activeDialog = null;
        PacketSender.getInstance().sendPlayerAction(this.owner.mode2, slot.type, password);
        main.canvas.closeScreen();
    }
}
