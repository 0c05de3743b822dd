package unnamed;

import calrarel.CalraRel;

final class SetRegionAction implements Action2 {

    private final byte region;
    private final ItemInfo value;

    static {
        CalraRel.classLoaded("wk");
    }

    SetRegionAction(Menu owner, byte region, ItemInfo value) {
        this.region = region;
        this.value = value;
    }

    public final void run() {
        if (region == 2) {
            Escort.lastMapId = value.id;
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
