/*
 * An Action2 whose constructor ignores its owner and whose run does nothing; class initialization
 * calls CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

final class NoopAction2 implements Action2 {

    static {
        CalraRel.classLoaded("wi");
    }

    NoopAction2(FarmScreen2 owner) {
    }

    public final void run() {
    }

    /**
     * Makes the same call as the static initializer, but on demand.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
