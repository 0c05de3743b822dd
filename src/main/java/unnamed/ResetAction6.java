/*
 * Action that detaches the network manager's listener, shows the login screen and then resets the
 * canvas, in that order.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetAction6 implements Action2 {
    static {
        CalraRel.classLoaded("wt");
    }

    public final void run() {
        NetworkManager.getInstance().listener = null;
        LoginScreen.getInstance().showScreen();
        main.canvas.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
