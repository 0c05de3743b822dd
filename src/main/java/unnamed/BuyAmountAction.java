/*
 * Turns the quantity typed into the shared input dialog into a request. It checks the quantity
 * against the wallet amount at the owner's selected index. It then either shows an alert or sends
 * a sellItem request and waits for the reply.
 */
package unnamed;

final class BuyAmountAction implements Action2 {

    private TradeScreen owner;

    BuyAmountAction(TradeScreen owner) {
        this.owner = owner;
    }

    public  final void execute() {
        try {
            // An empty field leaves the dialog open and sends nothing.
            if (main.canvas.inputDialog.textField.getText().equals("")) {
                return;
            }

            main.canvas.hideInput();
            final int amount = Integer.parseInt(main.canvas.inputDialog.textField.getText());

            if (main.game.wallet.amounts[this.owner.selected] < amount) {
                main.canvas.showAlert("B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n");
            } else {
                // A selected index of 0 is sent as 1, and any other index as 0.
                FarmNetwork2.getInstance().sellItem(amount, (this.owner.selected == 0) ? 1 : 0);
                main.canvas.waitForResponse();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
