/*
 * Action bound to one GameUi that calls refreshView on that screen whenever a menu entry or
 * command runs it.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshViewAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mp");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mp");
    }

    public static void staticSuperCleaningRoutine() {
    }

    RefreshViewAction(GameUi gameui) {
        this.owner = gameui;
    }

    public final void run() {
        owner.refreshView();
    }

    private GameUi owner;
}
