/*
 * Action tied to one farm plot: running it passes the screen and that plot to
 * FarmScreen2.selectPlot, so each entry selects the plot captured when it was created.
 */
package unnamed;

import calrarel.CalraRel;

final class PanelHandlerAction implements Action2
{
    private FarmScreen2 owner;
    private final FarmPlot target;
    
    static {
        CalraRel.classLoaded("zn");
    }
    PanelHandlerAction(final FarmScreen2 owner, final FarmPlot target) {
        this.owner = owner;
        this.target = target;
    }
    
    public final void run() {
        FarmScreen2.selectPlot(this.owner, this.target);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zn");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
