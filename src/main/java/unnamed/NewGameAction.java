/*
 * Action that, in order, hides the menu, has ShopDialog load its images, and then sends the
 * payload-free command 28 through NetworkSender.sendRefresh.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class NewGameAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mm");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mm");
    }

    public static void staticSuperCleaningRoutine() {
    }

    NewGameAction(MainMenuAction mainmenuaction) {
    }

    public final void run() {
        Display.hideMenu();
        ShopDialog.loadImages();
        NetworkSender.getInstance().sendRefresh();
    }
}
