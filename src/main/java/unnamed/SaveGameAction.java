/*
 * Stores a FarmScreen and, on execute, calls its save method.
 */
package unnamed;

import calrarel.CalraRel;

final class SaveGameAction implements Action2 {
	
	private FarmScreen game;
	
	static {
		CalraRel.classLoaded("bdy");
	}
	
	SaveGameAction(FarmScreen game) {
		this.game = game;
	}
	
	public final void execute() {
		game.save();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdy");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
