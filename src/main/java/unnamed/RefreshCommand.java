/*
 * Action bound at construction to a single CityScreen; each time it is performed it calls that
 * screen's refresh method.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshCommand implements Action {
    private CityScreen game;

    static {
        CalraRel.classLoaded("kc");
    }

    RefreshCommand(CityScreen game) {
        this.game = game;
    }

    public final void perform() {
        this.game.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kc");
    }

    public static void staticSuperCleaningRoutine() {}
}
