/*
 * Stores its GameState2 in owner, yet execute calls the static GameState2.reset, so the result
 * does not depend on owner.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetTableAction implements Action {
    private GameState2 owner;

    static {
        CalraRel.classLoaded("cd");
    }

    ResetTableAction(GameState2 owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameState2.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
