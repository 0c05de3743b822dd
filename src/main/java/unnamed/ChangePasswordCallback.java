/*
 * Callback that opens the change-password dialog of the CityMap it was built with each time it
 * runs; it keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class ChangePasswordCallback implements Action2 {
    private CityMap owner;

    static {
        CalraRel.classLoaded("bbt");
    }

    ChangePasswordCallback(CityMap owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showChangePasswordDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbt");
    }

    public static void staticSuperCleaningRoutine() {}
}
