package unnamed;

import main.Display;

import calrarel.CalraRel;

/**
 * Action that opens Display.menu with the GameUi's menuItems at index 0. When a match is active on
 * map 24 or map 53, it returns without doing anything.
 */
final class ShowChatAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ShowChatAction(GameUi gameui) {
        this.owner = gameui;
    }

    public final void run() {
        if (MatchState.active && (Navigator.mapId == 24 || Navigator.mapId == 53)) {
            return;
        } else {
            Display.menu.show(owner.menuItems, 0);
            return;
        }
    }

    private GameUi owner;
}
