/*
 * Action that calls show on the GameScreen2 it was constructed with and keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class DisplayTask implements Action {

	private GameScreen2 screen;

	static {
		CalraRel.classLoaded("is");
	}

	DisplayTask(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		screen.show();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("is");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
