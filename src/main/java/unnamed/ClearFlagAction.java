/*
 * Action whose first run while ItemGridScreen.active is set only clears that flag; a run with it
 * clear clears the scroller's dirty flag and the screen's compact mode, then resumes
 * ItemGridScreen.parent.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearFlagAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sh");
    }

    private ItemGridScreen screen;

    ClearFlagAction(ItemGridScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        if (ItemGridScreen.active) {
            ItemGridScreen.active = false;
            return;
        } else {
            CameraScroller scroller;
            (scroller = main.game.scroller).dirty = false;
            screen.compact = false;
            ItemGridScreen.parent.resume();
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
