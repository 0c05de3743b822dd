/*
 * Adapts Engine.process to the Action interface: running this task calls process on the Engine
 * given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegateTask
        implements Action {
    static {
        CalraRel.classLoaded("s");
    }

    private Engine owner;

    DelegateTask(Engine owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.process();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("s");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
