/*
 * On execute, calls FarmScreen.waitForPlayer with the static selectedPlayer as read at that
 * moment, not as it was at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetGameAction implements Action2 {
	
	private FarmScreen game;
	
	static {
		CalraRel.classLoaded("bdw");
	}
	
	ResetGameAction(FarmScreen game) {
		this.game = game;
	}
	
	public final void execute() {
		FarmScreen.waitForPlayer(FarmScreen.selectedPlayer);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdw");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
