/*
 * An Action2 that passes its ListMenu, fixed at construction, to the static ListMenu.runSelected
 * each time it is executed.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction7
        implements Action2 {

    static {
        CalraRel.classLoaded("qr");
    }

    RefreshAction7(ListMenu menu) {
        owner = menu;
    }

    public final void execute() {
        ListMenu.runSelected(owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qr");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private ListMenu owner;
}
