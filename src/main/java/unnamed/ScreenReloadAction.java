/*
 * Action that rebuilds the rewards of the FarmScreen given at construction by calling its
 * buildRewards method.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenReloadAction
        implements Action2 {
    static {
        CalraRel.classLoaded("rw");
    }

    private FarmScreen owner;

    ScreenReloadAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.buildRewards();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
