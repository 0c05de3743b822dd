/*
 * Callback that runs validateRegister on the LoginScreen it was built with, once per run; it keeps
 * no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateTask implements Action2 {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("bcm");
    }

    UpdateTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.validateRegister();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcm");
    }

    public static void staticSuperCleaningRoutine() {}
}
