/*
 * Callback that starts the login of the LoginScreen passed to its constructor; each run calls
 * login again, and it keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearTask implements Action2 {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("bcl");
    }

    ClearTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.login();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcl");
    }

    public static void staticSuperCleaningRoutine() {}
}
