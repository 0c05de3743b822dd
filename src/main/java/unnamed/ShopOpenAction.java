/*
 * Button action that calls refresh on GameTable.current; the table argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShopOpenAction
        implements Action2 {
    static {
        CalraRel.classLoaded("ss");
    }

    ShopOpenAction(GameTable table) {
    }

    public final void run() {
        GameTable.current.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ss");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
