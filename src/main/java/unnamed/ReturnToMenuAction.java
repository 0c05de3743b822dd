/*
 * Closes the current menu, then clears and reshows the menu stack, the same path BackAction takes
 * outside state 10.
 */
package unnamed;

import main.MainCanvas;

import calrarel.CalraRel;

final class ReturnToMenuAction implements Action {

	static {
		CalraRel.classLoaded("hq");
	}

	ReturnToMenuAction(Navigator n) {
	}

	public void execute() {
		MainCanvas.closeMenu();
		MenuManager.clear();
		MenuManager.show();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hq");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
