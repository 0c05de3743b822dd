/*
 * Action that ignores its constructor argument; when run, it calls tryReady on the GameState2 held
 * in the static current field.
 */
package unnamed;

import calrarel.CalraRel;

final class PauseAction2 implements Action {

    PauseAction2(GameState2 gameState2) {
    }

    @Override
    public final void run() {
        GameState2.current.tryReady();
    }

    static {
        calrarel.CalraRel.classLoaded("bi");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bi");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
