/*
 * Captures a FarmScreen2 and, on execute, passes that instance to the static
 * FarmScreen2.processScreen.
 */
package unnamed;

import calrarel.CalraRel;

final class ProcessScreenAction implements Action2 {
	
	private FarmScreen2 screen;
	
	static {
		CalraRel.classLoaded("bel");
	}
	
	ProcessScreenAction(FarmScreen2 screen) {
		this.screen = screen;
	}
	
	public final void execute() {
		FarmScreen2.processScreen(this.screen);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bel");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
