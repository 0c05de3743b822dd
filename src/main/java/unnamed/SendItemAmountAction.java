/*
 * Sends its stored values through sendIntBytes: itemId as an int, and amount and slot as single
 * bytes, so values above 255 keep only their low 8 bits.
 */
package unnamed;

import calrarel.CalraRel;

final class SendItemAmountAction implements Action {
    private final int itemId;
    private final int amount;
    private final int slot;

    static {
        CalraRel.classLoaded("cq");
    }

    SendItemAmountAction(final Engine this$0, final int itemId, final int amount, final int slot) {
        this.itemId = itemId;
        this.amount = amount;
        this.slot = slot;
    }

    public final void run() {
        ParkPacketSender.getInstance().sendIntBytes(this.itemId, this.amount, this.slot);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {}
}
