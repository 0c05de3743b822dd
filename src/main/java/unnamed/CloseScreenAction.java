/*
 * Action bound to one ServerListScreen2; each time it runs, it calls that screen's connect method,
 * so a menu entry can start the connection.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseScreenAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mi");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mi");
    }

    public static void staticSuperCleaningRoutine() {
    }

    CloseScreenAction(ServerListScreen2 serverlistmenu) {
        this.owner = serverlistmenu;
    }

    public final void run() {
        owner.connect();
    }

    private ServerListScreen2 owner;
}
