package unnamed;

/**
 * OK on "Password:" after "Đến bàn số.." (BanGridScreen.onOpenPassword): joins the table whose number was typed
 * (pageCount) with the typed password, C2S 8 (twin SubmitScoreAction: sendTextAction(room, amount, text)).
 */
final class JoinTableAction implements Action2 {
    private final BanGridScreen owner;

    JoinTableAction(final BanGridScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        final String password = main.canvas.messageDialog.panel.getText();
        main.canvas.activeDialog = null;
        PacketSender.getInstance().sendPlayerAction(this.owner.mode2, (byte) this.owner.pageCount, password);
        main.canvas.closeScreen();
    }
}
