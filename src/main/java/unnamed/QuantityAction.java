/*
 * In mode 0, confirms directly. Otherwise it opens the input dialog for a quantity, which
 * BuyAmountAction handles, and makes that dialog active.
 */
package unnamed;

final class QuantityAction implements Action2 {

    private TradeScreen owner;

    QuantityAction(TradeScreen owner) {
        this.owner = owner;
    }


    public  final void execute() {
        if (this.owner.mode == 0) {
            this.owner.confirm();
        } else {
            final TradeScreen screen = this.owner;
            main.canvas.inputDialog.show("S\u1ed1 l\u01b0\u1ee3ng: ", new BuyAmountAction(screen), 1);
            main.canvas.activeDialog = main.canvas.inputDialog;
        }
    }
}
