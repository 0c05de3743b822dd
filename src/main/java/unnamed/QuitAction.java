/*
 * Action that ignores its constructor argument and, when run, calls the static GameState2.quit.
 */
package unnamed;

import calrarel.CalraRel;

final class QuitAction implements Action {
    QuitAction(GameState2 o) { }

    @Override
    public final void run() { GameState2.quit(); }

    static { calrarel.CalraRel.classLoaded("bl"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("bl"); }

    public static void staticSuperCleaningRoutine() { }
}
