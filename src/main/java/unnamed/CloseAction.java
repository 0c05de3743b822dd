/*
 * Action that closes whatever DialogManager's shared instance has open when it runs; the CityMenu
 * passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction implements Action {

    static {
        CalraRel.classLoaded("fj");
    }

    CloseAction(CityMenu menu) {
    }

    public final void run() {
        DialogManager.getInstance().close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
