/*
 * Asks the user to confirm leaving, with an ExitGameTask as the accept action; the LoginScreen
 * argument is not kept anywhere.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmExitTask implements Action2 {
    static {
        CalraRel.classLoaded("bch");
    }

    ConfirmExitTask(LoginScreen owner) {}

    public final void run() {
        main.gui.confirm("Bạn có muốn thoát?", new ExitGameTask(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bch");
    }

    public static void staticSuperCleaningRoutine() {}
}
