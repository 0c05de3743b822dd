/*
 * Action whose run does nothing; its constructor ignores the farm screen it is given and keeps no
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class NoopCommand implements Action2 {
    static {
        CalraRel.classLoaded("wq");
    }

    NoopCommand(FarmScreen2 farm) {
    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
