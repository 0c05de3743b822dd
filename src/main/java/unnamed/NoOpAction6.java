/*
 * An Action2 whose execute does nothing; its constructor accepts a LuckyWheelScreen2 but keeps no
 * reference to it.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction6
        implements Action2 {

    static {
        CalraRel.classLoaded("qo");
    }

    NoOpAction6(LuckyWheelScreen2 screen) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
