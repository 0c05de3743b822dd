/*
 * Action that calls the static GameState2.exit when executed; the GameState2 passed to the
 * constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitTableAction implements Action {
    static {
        CalraRel.classLoaded("cf");
    }

    ExitTableAction(GameState2 gameState) {
    }

    public final void execute() {
        GameState2.exit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
