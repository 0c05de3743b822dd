/*
 * Action that calls harvestSlot with cost 1 for its item, so the affordability check reads
 * stats[0].
 */
package unnamed;

import calrarel.CalraRel;

final class SellAction implements Action2 {

    private final PlayerData2 item;

    static {
        CalraRel.classLoaded("vz");
    }

    SellAction(FarmScreen2 owner, PlayerData2 item) {
        this.item = item;
    }

    public final void run() {
        FarmNetwork2.getInstance().harvestSlot(item, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
