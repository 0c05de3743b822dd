/*
 * Action that closes its ListMenu2 by clearing isOpen and active, then runs ListMenu2's static
 * pendingAction if one is set; that pending action is shared by all menus.
 */
package unnamed;

import calrarel.CalraRel;

final class StopTask implements Action {
    private ListMenu2 owner;

    static {
        CalraRel.classLoaded("pt");
    }

    StopTask(ListMenu2 owner) {
        this.owner = owner;
    }

    public final void run() {
        ListMenu2 menu = this.owner;
        this.owner.isOpen = false;
        menu.active = false;
        if (ListMenu2.pendingAction != null) {
            ListMenu2.pendingAction.run();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
