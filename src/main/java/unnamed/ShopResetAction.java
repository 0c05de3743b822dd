/*
 * Button action that calls the static GameTable.tryStart; the table argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShopResetAction
        implements Action2 {
    static {
        CalraRel.classLoaded("st");
    }

    ShopResetAction(GameTable table) {
    }

    public final void run() {
        GameTable.tryStart();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("st");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
