/*
 * Action that ignores its constructor argument; when run, it calls onHide on GameState2.current.
 */
package unnamed;

import calrarel.CalraRel;

final class ResumeAction implements Action {
    ResumeAction(GameState2 o) { }

    @Override
    public final void run() { GameState2.current.onHide(); }

    static { calrarel.CalraRel.classLoaded("bj"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("bj"); }

    public static void staticSuperCleaningRoutine() { }
}
