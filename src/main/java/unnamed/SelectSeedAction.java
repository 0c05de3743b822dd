/*
 * Menu action that, when run, passes its crop index to the screen's selectItem with 0 as the last
 * argument; the farm item action uses 4 there.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectSeedAction implements Action2 {
    private FarmScreen2 owner;
    private final int index;

    static {
        CalraRel.classLoaded("vl");
    }

    SelectSeedAction(FarmScreen2 menu, int index) {
        this.owner = menu;
        this.index = index;
    }

    @Override
    public final void run() {
        FarmScreen2.selectItem(this.owner, index, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vl");
    }

    public static void staticSuperCleaningRoutine() {}
}
