/*
 * Action that keeps the Engine given at construction and calls its process method on every run, so
 * a menu entry can trigger engine processing.
 */
package unnamed;

import calrarel.CalraRel;

final class ProcessAction extends Object implements Action {

    static {
        CalraRel.classLoaded("me");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("me");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ProcessAction(Engine engine) {
        this.owner = engine;
    }

    public final void run() {
        owner.process();
    }

    private Engine owner;
}
