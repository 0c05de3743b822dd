/*
 * Action that calls onBack on the GameTable given at construction, working like a back key press.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenTickAction
        implements Action2 {
    static {
        CalraRel.classLoaded("so");
    }

    private GameTable owner;

    ScreenTickAction(GameTable owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.onBack();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("so");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
