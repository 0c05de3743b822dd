/*
 * Action that calls the static GameState.resetState when run; the GameState passed to its
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetStateAction4 implements Action2
{
    static {
        CalraRel.classLoaded("zd");
    }
    ResetStateAction4(final GameState gameState) {
    }
    
    public final void run() {
        GameState.resetState();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zd");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
