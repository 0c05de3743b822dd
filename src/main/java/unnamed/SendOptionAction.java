/*
 * Confirmation callback that sends id, slot and amount as an int, a byte and a short, then closes
 * the dialog; ConfirmOptionAction supplies row, column and option index in that order.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SendOptionAction implements Action {
    private final int id;
    private final int slot;
    private final int amount;

    static {
        CalraRel.classLoaded("cv");
    }

    SendOptionAction(final ConfirmOptionAction this$0, final int id, final int slot, final int amount) {
        this.id = id;
        this.slot = slot;
        this.amount = amount;
    }

    public final void run() {
        ParkPacketSender.getInstance().sendIntByteShort(this.id, this.slot, this.amount);
        Display.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {}
}
