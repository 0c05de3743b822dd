/*
 * An Action that calls redraw on the Engine given at construction, keeping a reference to that
 * Engine for as long as the action lives.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshViewTask implements Action {

    private Engine owner;

    static {
        CalraRel.classLoaded("ap");
    }

    RefreshViewTask(final Engine engine) {
        owner = engine;
    }
    
    public final void perform() {
        owner.redraw();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ap");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
