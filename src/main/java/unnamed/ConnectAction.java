/*
 * Menu action that, when run, goes from the GameMenuBuilder it was given to that builder's owner
 * screen and passes it to the static BanGridScreen.showTableInput.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAction implements Action2 {

    private GameMenuBuilder menu;

    ConnectAction(GameMenuBuilder gameMenuBuilder) {
        this.menu = gameMenuBuilder;
    }

    @Override
    public final void run() {
        BanGridScreen.showTableInput(menu.owner);
    }

    static {
        calrarel.CalraRel.classLoaded("bha");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bha");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
