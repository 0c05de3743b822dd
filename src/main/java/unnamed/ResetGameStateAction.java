/*
 * Action that collapses the server list via the static ServerListMenu.setExpanded, zeroes the
 * screen's selected and modeIndex fields, and then shows the LoginScreen singleton.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetGameStateAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mj");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ResetGameStateAction(ServerListScreen2 serverlistmenu) {
        this.owner = serverlistmenu;
    }

    public final void run() {
        ServerListMenu.setExpanded(owner, false);
        owner.selected = 0;
        owner.modeIndex = 0;
        LoginScreen.getInstance().showScreen();
    }

    private ServerListScreen2 owner;
}
