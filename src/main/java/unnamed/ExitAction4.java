/*
 * Closes a shop by resetting the game view's initialized flag, closing the shop panel and clearing
 * the shop's current entry.
 */
package unnamed;

import calrarel.CalraRel;

import main.Display;

final class ExitAction4 implements Action {

	static {
		CalraRel.classLoaded("jv");
	}

	ExitAction4(Shop shop) {
		owner = shop;
	}

	public final void execute() {
		ScrollController m = Display.gameView;
		m.initialized = false;
		owner.panel.close();
		owner.current = null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jv");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private Shop owner;
}
