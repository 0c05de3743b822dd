/*
 * Action that rebuilds the tabs of the FarmScreen given at construction by calling its buildTabs
 * method.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenRefreshAction
        implements Action2 {
    static {
        CalraRel.classLoaded("rv");
    }

    private FarmScreen owner;

    ScreenRefreshAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.buildTabs();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
