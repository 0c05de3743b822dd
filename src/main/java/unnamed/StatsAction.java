package unnamed;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

final class StatsAction implements Action {

	public final void run() {
		Display.closeMenu();
		StatsView.getInstance().show(GameMidlet.game.next);
	}

	StatsAction(MainMenuAction2 menu) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pm");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pm");
	}

}
