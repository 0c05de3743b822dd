/*
 * Action that calls the static GameScreen2.exit when executed.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitTask implements Action {

	private GameScreen2 screen;

	static {
		CalraRel.classLoaded("iz");
	}

	ExitTask(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		GameScreen2.exit();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iz");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
