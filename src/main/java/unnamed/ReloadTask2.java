/*
 * Action that calls reload on the GameScreen2 it was constructed with and keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadTask2 implements Action {

	private GameScreen2 screen;

	static {
		CalraRel.classLoaded("iq");
	}

	ReloadTask2(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		screen.reload();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iq");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
