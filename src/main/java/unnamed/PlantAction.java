/*
 * Action that sends a plant request for one plot and then clears ItemGridScreen.active.
 */
package unnamed;

import calrarel.CalraRel;

final class PlantAction implements Action2 {

    private final int id;
    private final int kind;
    private final int amount;

    static {
        CalraRel.classLoaded("wf");
    }

    PlantAction(FarmScreen2 owner, int id, int kind, int amount) {
        this.id = id;
        this.kind = kind;
        this.amount = amount;
    }

    public final void run() {
        // Level is fixed at 1, and the cost given to the affordability check is amount times kind,
        // e.g. amount 3 of kind 2 checks 6; active is cleared even if plantCrop sends nothing.
        FarmNetwork2.getInstance().plantCrop((short) id, (byte) kind, 1, amount * kind);
        ItemGridScreen.active = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
