package unnamed;

import calrarel.CalraRel;

/** A no-operation action used as an empty callback. */
final class NoOpAction implements Action {
    static {
        CalraRel.classLoaded("ce");
    }

    NoOpAction(Engine engine) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
