/*
 * Action that calls refresh on the GameScreen2 it was constructed with and keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshTask2 implements Action {

	private GameScreen2 screen;

	static {
		CalraRel.classLoaded("ip");
	}

	RefreshTask2(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		screen.refresh();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ip");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
