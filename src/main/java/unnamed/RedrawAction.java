/*
 * Action2 whose only job is to call redraw on the LayoutEditor it was built with, so a menu or
 * button can trigger it.
 */
package unnamed;

import calrarel.CalraRel;

final class RedrawAction implements Action2 {
    private LayoutEditor owner;

    static {
        CalraRel.classLoaded("baf");
    }

    RedrawAction(LayoutEditor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.redraw();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("baf");
    }

    public static void staticSuperCleaningRoutine() {}
}
