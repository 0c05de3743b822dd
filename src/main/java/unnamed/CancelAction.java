/*
 * An Action2 that closes a ListMenu by clearing its verticalMode and isActive flags. It then runs
 * ListMenu's shared static pendingAction, if one is set.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelAction
        implements Action2 {

    static {
        CalraRel.classLoaded("qm");
    }

    CancelAction(ListMenu menu) {
        owner = menu;
    }

    public final void execute() {
        owner.verticalMode = false;
        owner.isActive = false;
        if (ListMenu.pendingAction != null) {
            ListMenu.pendingAction.execute();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qm");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private ListMenu owner;
}
