/*
 * Action that resets the FarmScreen2 singleton and then closes the game menu; the Guard passed to
 * the constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnToMenuTask implements Action2 {

	static {
        CalraRel.classLoaded("xu");
	}
	
	ReturnToMenuTask(final Guard guard) {
	}

	@Override
	public final void perform() {
		FarmScreen2.getInstance().reset();
		main.game.closeMenu();
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xu");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
