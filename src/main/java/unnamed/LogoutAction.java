/*
 * Logs out: sets GameMidlet.state to 8, clears the Dispatcher's current entry, disconnects the
 * NetworkClient, shows the login screen and form, marks the display session inactive and resets
 * SessionData.
 */
package unnamed;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

final class LogoutAction implements Action {

    static {
        CalraRel.classLoaded("fn");
    }

    LogoutAction(CityMenu menu) {
    }

    public final void run() {
        GameMidlet.state = 8;
        Dispatcher dispatcher = Dispatcher.getInstance();
        dispatcher.current = null;
        NetworkClient networkClient = NetworkClient.getInstance();
        // The disconnect comes before the login screen is shown.
        networkClient.disconnect();
        LoginScreen.getInstance().showScreen();
        Display.session.active = false;
        LoginForm.instance.show();
        SessionData.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
