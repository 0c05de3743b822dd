/*
 * Only while CityMap is the current screen, closes it and sends CharacterService request 8;
 * otherwise nothing happens.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMenuAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sj");
    }

    OpenMenuAction(FarmScreen farm) {
    }

    public final void run() {
        if (main.game.currentScreen == CityMap.getInstance()) {
            main.game.closeScreen();
            CharacterService.getInstance().request(8);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
