/*
 * Closes the open menu, then sends move 9 with -1 when the navigator is in state 10, or else
 * clears and reshows the menu stack.
 */
package unnamed;

import main.MainCanvas;

import calrarel.CalraRel;

final class BackAction implements Action {

	static {
		CalraRel.classLoaded("hs");
	}

	BackAction(Navigator n) {
	}

	public void execute() {
		MainCanvas.closeMenu();
		if (Navigator.state == 10) {
			PacketSender2.getInstance().sendMove(9, -1);
		} else {
			MenuManager.clear();
			MenuManager.show();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hs");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
