/*
 * Action that calls PlacementScreen.reload for the screen captured at construction; it keeps no
 * other state and its reset hook has nothing to clear.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction3 implements Action2 {
    private PlacementScreen screen;

    static {
        CalraRel.classLoaded("ug");
    }
    
    ReloadAction3(PlacementScreen screen) {
        this.screen = screen;
    }
    
    public final void perform() {
        PlacementScreen.reload(this.screen);
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ug");
    }
}
