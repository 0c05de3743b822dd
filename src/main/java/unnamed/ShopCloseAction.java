/*
 * Button action that calls tryReady on GameTable.current; the table argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShopCloseAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sq");
    }

    ShopCloseAction(GameTable table) {
    }

    public final void run() {
        GameTable.current.tryReady();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
