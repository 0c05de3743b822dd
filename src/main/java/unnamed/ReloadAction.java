/*
 * Action2 whose only job is to call reload on the LayoutEditor it was built with, so a menu or
 * button can trigger it.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction implements Action2 {
    private LayoutEditor owner;

    static {
        CalraRel.classLoaded("bae");
    }

    ReloadAction(LayoutEditor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.reload();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bae");
    }

    public static void staticSuperCleaningRoutine() {}
}
