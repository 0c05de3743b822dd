/*
 * Action bound to one GameUi whose run calls that screen's render method once per invocation.
 */
package unnamed;

import calrarel.CalraRel;

final class RenderAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mt");
    }

    public static void staticSuperCleaningRoutine() {
    }

    RenderAction(GameUi gameui) {
        this.owner = gameui;
    }

    public final void run() {
        owner.render();
    }

    private GameUi owner;
}
