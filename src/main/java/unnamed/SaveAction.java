/*
 * Action2 whose only job is to call save on the LayoutEditor it was built with, so a menu or
 * button can trigger it.
 */
package unnamed;

import calrarel.CalraRel;

final class SaveAction implements Action2 {
    private LayoutEditor owner;

    static {
        CalraRel.classLoaded("bah");
    }

    SaveAction(LayoutEditor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.save();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bah");
    }

    public static void staticSuperCleaningRoutine() {}
}
