/*
 * Ends the application through the MIDlet's notifyDestroyed, which does not call destroyApp first;
 * the constructor argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitGameTask implements Action2 {
    static {
        CalraRel.classLoaded("bcb");
    }

    ExitGameTask(ConfirmExitTask owner) {}

    public final void run() {
        main.app.midlet.notifyDestroyed();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcb");
    }

    public static void staticSuperCleaningRoutine() {}
}
