/*
 * Action that sets selectedIndex on its SelectionState to -1; it changes nothing else and sends
 * nothing to the server.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetSelectionCommand implements Action2 {
    private SelectionState state;

    ResetSelectionCommand(SelectionState state) {
        this.state = state;
    }

    public final void execute() {
        this.state.selectedIndex = -1;
    }

    static {
        CalraRel.classLoaded("ys");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ys");
    }

    public static void staticSuperCleaningRoutine() {}
}
