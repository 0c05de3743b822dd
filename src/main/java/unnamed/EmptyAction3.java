/*
 * An action whose perform does nothing. Its constructor ignores the GameState2 argument, and its
 * static hooks only report the class as loaded.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction3 implements Action {
    static {
        CalraRel.classLoaded("oa");
    }

    EmptyAction3(GameState2 gameState2) {
    }
    public final void perform() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oa");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
