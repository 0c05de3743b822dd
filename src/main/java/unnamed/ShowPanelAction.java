/*
 * Opens FarmScreen2's panel with byte 1 for the plot id held in the static selectedPlotId, read
 * when the action runs rather than when it was created.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowPanelAction implements Action2
{
    private FarmScreen2 owner;
    
    static {
        CalraRel.classLoaded("zl");
    }
    ShowPanelAction(final FarmScreen2 owner) {
        this.owner = owner;
    }
    
    public final void run() {
        FarmScreen2.showPanel(this.owner, (byte)1, FarmScreen2.selectedPlotId);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zl");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
