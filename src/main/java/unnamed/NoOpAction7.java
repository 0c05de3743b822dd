/*
 * An action whose execute does nothing; the FarmScreen given to the constructor is not stored, so
 * instances hold no state.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction7 implements Action2 {

    static {
        CalraRel.classLoaded("tn");
    }

    NoOpAction7(FarmScreen screen) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tn");
    }

    public static void staticSuperCleaningRoutine() {}
}
