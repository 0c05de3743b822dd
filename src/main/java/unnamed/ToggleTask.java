/*
 * Action that, when run, calls LuckyWheelScreen.setCanStop on its screen with true.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleTask implements Action {
    private LuckyWheelScreen owner;

    static {
        CalraRel.classLoaded("pu");
    }

    ToggleTask(LuckyWheelScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        LuckyWheelScreen.setCanStop(this.owner, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
