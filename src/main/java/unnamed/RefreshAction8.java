/*
 * Second step of placement: once ApplyPlacementAction installs it as the left command, performing
 * it writes the saved coordinates back and calls PlacementScreen.applyPlacement with the original
 * index and text.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction8 implements Action2 {
    private ApplyPlacementAction parent;
    private final int index;
    private final String text;

    static {
        CalraRel.classLoaded("ud");
    }
    
    RefreshAction8(ApplyPlacementAction parent, int index, String text) {
        this.parent = parent;
        this.index = index;
        this.text = text;
    }
    
    public final void perform() {
        // The setters get the getters' current values, so the saved position is rewritten before
        // applyPlacement runs.
        PlacementScreen.setSavedX(this.parent.screen, PlacementScreen.getSavedX(this.parent.screen));
        PlacementScreen.setSavedY(this.parent.screen, PlacementScreen.getSavedY(this.parent.screen));
        PlacementScreen.applyPlacement(this.parent.screen, this.index, this.text);
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ud");
    }
}
