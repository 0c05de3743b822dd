/*
 * On execute, calls the static FarmScreen.sendRemove with no arguments.
 */
package unnamed;

import calrarel.CalraRel;

final class PauseAction implements Action2 {
	
	private FarmScreen game;
	
	static {
		CalraRel.classLoaded("bea");
	}
	
	PauseAction(FarmScreen game) {
		this.game = game;
	}
	
	public final void execute() {
		FarmScreen.sendRemove();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bea");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
