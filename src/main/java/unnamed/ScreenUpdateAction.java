/*
 * On execute, calls showBarnMenu on the FarmScreen2 captured at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenUpdateAction implements Action2 {
	
	private FarmScreen2 screen;
	
	static {
		CalraRel.classLoaded("bem");
	}
	
	ScreenUpdateAction(FarmScreen2 screen) {
		this.screen = screen;
	}
	
	public final void execute() {
		this.screen.showBarnMenu();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bem");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
