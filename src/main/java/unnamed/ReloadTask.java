/*
 * Callback that switches the LoginScreen it was built with into confirm mode each time it runs; it
 * keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadTask implements Action2 {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("bcj");
    }

    ReloadTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.setConfirmMode();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcj");
    }

    public static void staticSuperCleaningRoutine() {}
}
