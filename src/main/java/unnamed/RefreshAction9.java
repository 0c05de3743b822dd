/*
 * Action that, when run, has the shared ServerListScreen connect its servers; the loader
 * constructor argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction9 implements Action2 {
    static {
        CalraRel.classLoaded("wv");
    }

    RefreshAction9(CityListLoader loader) {
    }

    public final void run() {
        ServerListScreen.getInstance().connectServers();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
