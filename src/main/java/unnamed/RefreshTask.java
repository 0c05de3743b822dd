/*
 * Callback that toggles the remember option of the LoginScreen it was created for, once per run;
 * it keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshTask implements Action2 {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("bck");
    }

    RefreshTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.toggleRemember();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bck");
    }

    public static void staticSuperCleaningRoutine() {}
}
