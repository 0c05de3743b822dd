/*
 * Action that first hides the current menu through Display and then has the shared NetworkSender
 * send command 6, which carries no payload.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ContinueAction extends Object implements Action {

    static {
        CalraRel.classLoaded("ml");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ml");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ContinueAction(MainMenuAction mainmenuaction) {
    }

    public final void run() {
        Display.hideMenu();
        NetworkSender.getInstance().sendPing();
    }
}
