/*
 * On execute, calls the static FarmScreen2.leaveFarm, which takes no screen argument.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenLoadAction implements Action2 {
	
	private FarmScreen2 screen;
	
	static {
		CalraRel.classLoaded("beq");
	}
	
	ScreenLoadAction(FarmScreen2 screen) {
		this.screen = screen;
	}
	
	public final void execute() {
		FarmScreen2.leaveFarm();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("beq");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
