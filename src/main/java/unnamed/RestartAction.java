/*
 * Action that ignores its constructor argument; when run, it calls refresh on GameState2.current.
 */
package unnamed;

import calrarel.CalraRel;

final class RestartAction implements Action {
    RestartAction(GameState2 o) { }

    @Override
    public final void run() { GameState2.current.refresh(); }

    static { calrarel.CalraRel.classLoaded("bk"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("bk"); }

    public static void staticSuperCleaningRoutine() { }
}
