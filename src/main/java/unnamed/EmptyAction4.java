/*
 * Action whose run does nothing, for an Action2 slot where choosing the entry should have no
 * effect.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction4 implements Action2
{
    static {
        CalraRel.classLoaded("zc");
    }
    EmptyAction4(final GameState gameState) {
    }
    
    public final void run() {
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zc");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
