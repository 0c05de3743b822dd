/*
 * Deferred menu action that, when performed, passes the screen and name captured at construction
 * to PlacementScreen.applyName and does nothing else.
 */
package unnamed;

import calrarel.CalraRel;

final class ApplyNameAction implements Action2 {
    private PlacementScreen screen;
    private final String name;

    static {
        CalraRel.classLoaded("ua");
    }
    
    ApplyNameAction(PlacementScreen screen, String name) {
        this.screen = screen;
        this.name = name;
    }
    
    public final void perform() {
        PlacementScreen.applyName(this.screen, this.name);
    }
    
    /**
     * Has no static state to clear, so this reset hook is empty.
     */
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ua");
    }
}
