/*
 * Action bound at construction to a single CityScreen; each time it is performed it calls that
 * screen's step method.
 */
package unnamed;

import calrarel.CalraRel;

final class GameStepCommand implements Action {
	
    private CityScreen game;

    static {
        CalraRel.classLoaded("jz");
    }

    GameStepCommand(CityScreen game) {
        this.game = game;
    }

    public final void perform() {
        this.game.step();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jz");
    }

    public static void staticSuperCleaningRoutine() {}
}
