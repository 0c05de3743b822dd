/*
 * Callback that builds the options menu of the LoginScreen it was created for on each run; it
 * keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class StartTask implements Action2 {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("bcn");
    }

    StartTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.buildOptionsMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcn");
    }

    public static void staticSuperCleaningRoutine() {}
}
