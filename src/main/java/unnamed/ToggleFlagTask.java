/*
 * Callback that calls LoginScreen.clearConfirm with its screen and false on each run; it keeps no
 * state besides that screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleFlagTask implements Action2 {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("bci");
    }

    ToggleFlagTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        LoginScreen.clearConfirm(owner, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bci");
    }

    public static void staticSuperCleaningRoutine() {}
}
