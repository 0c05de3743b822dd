/*
 * An Action that calls resize on the captured Engine with GameMidlet.player and
 * GameMidlet.session, reading both when perform runs and not when the action is built.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class ResizeTask implements Action {

    private Engine owner;

    static {
        CalraRel.classLoaded("af");
    }

    ResizeTask(final Engine engine) {
        owner = engine;
    }
    
    public final void perform() {
        owner.resize(GameMidlet.player, GameMidlet.session);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("af");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
