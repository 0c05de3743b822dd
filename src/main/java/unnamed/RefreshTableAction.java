/*
 * Keeps the GameState2 given at construction and calls its refresh on every execute; a null owner
 * makes execute throw NullPointerException.
 */
package unnamed;

import calrarel.CalraRel;

/** Action that refreshes the owning game state. */
final class RefreshTableAction implements Action {
    private GameState2 owner;

    static {
        CalraRel.classLoaded("cb");
    }

    RefreshTableAction(GameState2 owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
