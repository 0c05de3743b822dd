package unnamed;

import calrarel.CalraRel;

/** A no-operation action used as an empty callback. */
final class ce implements Action {
    static {
        CalraRel.classLoaded("ce");
    }

    ce(Engine engine) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
