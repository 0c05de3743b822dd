/*
 * Action that clears the Dispatcher's current entry, shows the LoginScreen and then the home
 * display, without the network disconnect that LogoutAction performs.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ResetGameAction3 implements Action {

    static {
        CalraRel.classLoaded("fh");
    }

    ResetGameAction3() {
    }

    public final void run() {
        Dispatcher dispatcher = Dispatcher.getInstance();
        dispatcher.current = null;
        LoginScreen.getInstance().showScreen();
        Display.showHome();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
