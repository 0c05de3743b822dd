/*
 * Action that logs out: sets engine state 8, detaches the network listener, closes the server
 * connection, shows the login screen, disables settings, stops sound and clears game data.
 */
package unnamed;

import calrarel.CalraRel;

final class LogoutAction2 implements Action2 {
    static {
        CalraRel.classLoaded("wz");
    }

    LogoutAction2(CityListLoader loader) {
    }

    public final void run() {
        main.engine.state = 8;
        NetworkManager.getInstance().listener = null;
        ServerConnection.getInstance().close2();
        LoginScreen.getInstance().showScreen();
        main.canvas.settings.enabled = false;
        SoundManager.instance.stop();
        GameData.clear();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
