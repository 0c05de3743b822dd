/*
 * Action that calls the static GameUi.scroll each time it runs, so a menu entry or command can
 * scroll the game screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ScrollAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mx");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mx");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ScrollAction(GameUi gameui) {
        this.owner = gameui;
    }

    public final void run() {
        GameUi.scroll();
    }

    private GameUi owner;
}
