/*
 * Action tied to one Engine instance; its run forwards to that engine's refresh method, so a menu
 * entry can trigger it.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction4 implements Action {

    static {
        CalraRel.classLoaded("mf");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mf");
    }

    public static void staticSuperCleaningRoutine() {
    }

    RefreshAction4(Engine engine) {
        this.owner = engine;
    }

    public final void run() {
        owner.refresh();
    }

    private Engine owner;
}
