/*
 * Action that passes its FarmScreen2 owner and the id of the ItemInfo6 it was built with to
 * FarmScreen2.selectPlot.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuAction2 implements Action2 {

    private FarmScreen2 owner;
    private final ItemInfo6 plot;

    static {
        CalraRel.classLoaded("vu");
    }

    MenuAction2(FarmScreen2 owner, ItemInfo6 plot) {
        this.owner = owner;
        this.plot = plot;
    }

    public final void run() {
        FarmScreen2.selectPlot(owner, plot.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
