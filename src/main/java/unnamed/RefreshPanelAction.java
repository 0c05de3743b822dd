/*
 * Menu action that forwards to onSelect of the ParentScreen it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshPanelAction implements Action2 {

    private ParentScreen owner;

    RefreshPanelAction(ParentScreen screen) {
        owner = screen;
    }

    public final void execute() {
        owner.onSelect();
    }
    
    static {
		// Reports the class load to CalraRel under its tag.
		CalraRel.classLoaded("bdn");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdn");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
