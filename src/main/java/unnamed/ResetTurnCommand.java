/*
 * Action that moves the popup menu's selection back to the first entry, index 0, without changing
 * anything else in it.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetTurnCommand implements Action {
	
    private PopupMenu state;

    static {
        CalraRel.classLoaded("k");
    }

    ResetTurnCommand(PopupMenu state) {
        this.state = state;
    }

    public final void perform() {
        this.state.selectedIndex = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine() {}
}
