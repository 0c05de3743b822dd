/*
 * Menu action that has its FarmScreen rebuild the action menu through buildActionMenu.
 */
package unnamed;

import calrarel.CalraRel;

final class StartRoundAction implements Action2 {

    private FarmScreen owner;

    StartRoundAction(FarmScreen owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        owner.buildActionMenu();
    }

    static {
	  	// Reports the class load to CalraRel under its tag.
	  	CalraRel.classLoaded("bdr");
    }
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdr");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
