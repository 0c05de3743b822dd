/*
 * Action that ends the application through the MIDlet's notifyDestroyed call; the
 * ConfirmExitCommand constructor argument is ignored.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class ExitCommand implements Action {

    static {
        CalraRel.classLoaded("kk");
    }

    ExitCommand(ConfirmExitCommand parent) {
    }

    public final void perform() {
        GameMidlet.instance.notifyDestroyed();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kk");
    }

    public static void staticSuperCleaningRoutine() {}
}
