/*
 * Action that calls harvestSlot with cost 2 for its item, so the check reads stats[1]; it
 * otherwise matches SellAction.
 */
package unnamed;

import calrarel.CalraRel;

final class UseAction implements Action2 {

    private final PlayerData2 item;

    static {
        CalraRel.classLoaded("wb");
    }

    UseAction(FarmScreen2 owner, PlayerData2 item) {
        this.item = item;
    }

    public final void run() {
        FarmNetwork2.getInstance().harvestSlot(item, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
