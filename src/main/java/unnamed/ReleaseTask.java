/*
 * Action whose run hands its ListMenu2 to ListMenu2.activateFrom.
 */
package unnamed;

import calrarel.CalraRel;

final class ReleaseTask implements Action {
    private ListMenu2 owner;

    static {
        CalraRel.classLoaded("py");
    }

    ReleaseTask(ListMenu2 owner) {
        this.owner = owner;
    }

    public final void run() {
        ListMenu2.activateFrom(this.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("py");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
