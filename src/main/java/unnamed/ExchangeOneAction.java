/*
 * Menu action that sends an item-use packet for the offer's item to FarmScreen.selectedPlayer with
 * a count of 1; the FarmScreen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ExchangeOneAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sk");
    }

    private final ItemInfo5 offer;

    ExchangeOneAction(FarmScreen farm, ItemInfo5 offer) {
        this.offer = offer;
    }

    public final void run() {
        PacketSender3.getInstance().sendItemUse(FarmScreen.selectedPlayer.id, offer.itemId, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
