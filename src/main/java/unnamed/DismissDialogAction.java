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
        if (!ListPanel.skipDismiss) {
            ScrollController scroller;
            (scroller = main.Display.scroller).initialized = false;
            this.owner.active = false;
            ListPanel.menu.refresh();
        } else {
            ListPanel.skipDismiss = false;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("b");
    }

    public static void staticSuperCleaningRoutine() {}
}
