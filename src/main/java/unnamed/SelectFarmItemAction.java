/*
 * Menu action that, when run, passes the stored image entry's x value to the screen's selectItem
 * with 4 as the last argument, where the seed action passes 0.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectFarmItemAction implements Action2 {
    private FarmScreen2 menu;
    private final ImageEntry item;

    static {
        CalraRel.classLoaded("vr");
    }

    SelectFarmItemAction(FarmScreen2 owner, ImageEntry item) {
        this.menu = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        FarmScreen2.selectItem(this.menu, item.x, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vr");
    }

    public static void staticSuperCleaningRoutine() {}
}
