/*
 * Action whose run does nothing; its constructor ignores the loader it is given and keeps no
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class NoopAction3 implements Action2 {
    static {
        CalraRel.classLoaded("xa");
    }

    NoopAction3(CityListLoader loader) {
    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
