package unnamed;

/** OK on "Số tiền cược" at a game table (GameTable.showBet): sends the typed bet, C2S t19 (twin NumberInputAction). */
final class BetAmountAction implements Action2 {
    BetAmountAction(final GameTable table) {
    }

    public final void run() {
        final int value;
        try {
            if ((value = Integer.parseInt(main.display.messageDialog.panel.getText().trim())) < 0) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        main.display.closeDialog();
        PacketSender.getInstance().sendInt(value);
    }
}
