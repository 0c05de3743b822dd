/*
 * On execute, forwards to the onTap method of the FarmScreen2 captured at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshScreenAction implements Action2 {
	
	private FarmScreen2 screen;
	
	static {
		CalraRel.classLoaded("bei");
	}
	
	RefreshScreenAction(FarmScreen2 screen) {
		this.screen = screen;
	}
	
	public final void execute() {
		screen.onTap();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bei");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
