/*
 * Action whose run does nothing; the GameUi owner passed to the constructor is not stored
 * anywhere.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction2 implements Action {

    static {
        CalraRel.classLoaded("fe");
    }

    EmptyAction2(GameUi owner) {
    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fe");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
