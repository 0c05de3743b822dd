/*
 * Menu action that shows the farm panel through the static FarmScreen.showPanel call.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetBetAction implements Action2 {

    private FarmScreen owner;

    ResetBetAction(FarmScreen screen) {
        owner = screen;
    }
    
    public final void execute() {
        FarmScreen.showPanel();
    }

    static {
		// Reports the class load to CalraRel under its tag.
		CalraRel.classLoaded("bdq");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdq");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
