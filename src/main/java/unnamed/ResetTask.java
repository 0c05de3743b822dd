/*
 * An Action that calls resetGame on the Engine captured by the constructor, so the reset happens
 * only when the action is performed.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetTask implements Action {

    private Engine owner;

    static {
        CalraRel.classLoaded("ao");
    }

    ResetTask(final Engine engine) {
        owner = engine;
    }
    
    public final void perform() {
        owner.resetGame();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ao");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
