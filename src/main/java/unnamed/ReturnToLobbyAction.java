package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ReturnToLobbyAction implements Action {

	public final void run() {
		Display.closeMenu();
		NetworkSender.getInstance().sendRefresh();
	}

	ReturnToLobbyAction(MainMenuAction2 menu) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ph");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("ph");
	}

}
