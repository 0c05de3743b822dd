/*
 * Menu action whose execute leaves the farm screen through the static FarmScreen.exitScreen call.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearBetAction implements Action2 {

    private FarmScreen owner;

    ClearBetAction(FarmScreen owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        FarmScreen.exitScreen();
    }

    static {
		// Reports the class load to CalraRel under its tag.
		CalraRel.classLoaded("bdt");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdt");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
