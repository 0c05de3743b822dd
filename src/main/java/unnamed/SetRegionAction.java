/*
 * Action that stores the id of its ItemInfo6 in one of two static fields: Escort.selection when
 * region is 2, Guard.lastMapId for any other region.
 */
package unnamed;

import calrarel.CalraRel;

final class SetRegionAction implements Action2 {

    private final byte region;
    private final ItemInfo6 value;

    static {
        CalraRel.classLoaded("wk");
    }

    SetRegionAction(FarmScreen2 owner, byte region, ItemInfo6 value) {
        this.region = region;
        this.value = value;
    }

    public final void run() {
        if (region == 2) {
            Escort.selection = value.id;
            return;
        }
        Guard.lastMapId = value.id;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
