/*
 * Action that runs the static Engine.handleAction on execute; the Engine passed to the constructor
 * is stored but execute never reads it.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegatingCommand implements Action {
    private Engine target;

    DelegatingCommand(Engine target) {
        this.target = target;
    }

    public final void execute() {
        Engine.handleAction();
    }

    static {
        CalraRel.classLoaded("y");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {}
}
