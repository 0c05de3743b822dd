/*
 * Menu action that rebuilds the item menu of the FarmScreen passed to its constructor by calling
 * buildItemMenu.
 */
package unnamed;

import calrarel.CalraRel;

final class MoveTableAction implements Action2 {

    private FarmScreen owner;

    MoveTableAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        owner.buildItemMenu();
    }
    
    static {
		// Reports the class load to CalraRel.
		CalraRel.classLoaded("bdp");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdp");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
