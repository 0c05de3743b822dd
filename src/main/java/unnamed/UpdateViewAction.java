/*
 * Action that hands its stored GameUi to the static GameUi.updateView on every run, so the update
 * applies to that particular screen.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateViewAction extends Object implements Action {

    static {
        CalraRel.classLoaded("ms");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ms");
    }

    public static void staticSuperCleaningRoutine() {
    }

    UpdateViewAction(GameUi gameui) {
        this.owner = gameui;
    }

    public final void run() {
        GameUi.updateView(owner);
    }

    private GameUi owner;
}
