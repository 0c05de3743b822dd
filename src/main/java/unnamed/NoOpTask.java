/*
 * Action whose run does nothing; the constructor takes a LuckyWheelScreen but does not keep it.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpTask implements Action {
    static {
        CalraRel.classLoaded("pv");
    }

    NoOpTask(LuckyWheelScreen screen) {
    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
