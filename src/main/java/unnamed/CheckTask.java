/*
 * Action that calls check on the GameScreen2 it was constructed with and keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class CheckTask implements Action {

	private GameScreen2 screen;

	static {
		CalraRel.classLoaded("iw");
	}

	CheckTask(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		screen.check();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iw");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
