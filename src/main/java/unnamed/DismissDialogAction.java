/*
 * Close action for a ListPanel. While the static ListPanel.active flag is set, it only clears that
 * flag; otherwise it resets the display scroller, deactivates this panel and resumes
 * ListPanel.parent.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissDialogAction implements Action {
    private ListPanel owner;

    static {
        CalraRel.classLoaded("b");
    }

    DismissDialogAction(ListPanel owner) {
        this.owner = owner;
    }

    public final void run() {
        if (!ListPanel.active) {
            ScrollController scroller;
            (scroller = main.Display.scroller).initialized = false;
            this.owner.active = false;
            ListPanel.parent.resume();
        } else {
            ListPanel.active = false;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("b");
    }

    public static void staticSuperCleaningRoutine() {}
}
