/*
 * Stores a FarmScreen and, on execute, calls its buildShop method.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateGameAction implements Action2 {
	
	private FarmScreen game;
	
	static {
		CalraRel.classLoaded("bdx");
	}
	
	UpdateGameAction(FarmScreen game) {
		this.game = game;
	}
	
	public final void execute() {
		game.buildShop();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdx");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
