/*
 * Holds a Player. On execute, it calls FarmScreen.getInstance() and discards the result, then
 * passes that Player to the static FarmScreen.waitForPlayer.
 */
package unnamed;

import calrarel.CalraRel;

final class ModeSwitchAction implements Action2 {
	
	private final Player mode;
	
	static {
		CalraRel.classLoaded("beu");
	}
	
	ModeSwitchAction(Player mode) {
		this.mode = mode;
	}
	
	public final void execute() {
		FarmScreen.getInstance();
		FarmScreen.waitForPlayer(this.mode);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("beu");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
