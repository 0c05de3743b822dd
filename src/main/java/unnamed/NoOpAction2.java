/*
 * Action whose run does nothing; the CityMenu passed to the constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction2 implements Action {

    static {
        CalraRel.classLoaded("fo");
    }

    NoOpAction2(CityMenu menu) {
    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
