/*
 * Button action that calls onHide on GameTable.current; the table argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShopRefreshAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sr");
    }

    ShopRefreshAction(GameTable table) {
    }

    public final void run() {
        GameTable.current.onHide();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
