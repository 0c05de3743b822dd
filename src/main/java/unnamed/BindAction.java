/*
 * Action that, when run, asks FarmScreen2 to select the stored ImageEntry's x value on the stored
 * owner screen; owner and entry are set once by the constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class BindAction implements Action2 {
    private FarmScreen2 owner;
    private final ImageEntry entry;

    static {
        CalraRel.classLoaded("ww");
    }

    BindAction(FarmScreen2 owner, ImageEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public final void run() {
        FarmScreen2.selectItem(this.owner, this.entry.x);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ww");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
