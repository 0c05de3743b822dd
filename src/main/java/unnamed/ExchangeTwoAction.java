/*
 * Menu action that sends an item-use packet for the offer's item to FarmScreen.selectedPlayer with
 * a count of 2; the FarmScreen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ExchangeTwoAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sf");
    }

    private final ItemInfo5 offer;

    ExchangeTwoAction(FarmScreen farm, ItemInfo5 offer) {
        this.offer = offer;
    }

    public final void run() {
        PacketSender3.getInstance().sendItemUse(FarmScreen.selectedPlayer.id, offer.itemId, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
