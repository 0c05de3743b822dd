package unnamed;

import main.Display;

import calrarel.CalraRel;

final class LoadingAction implements Action {

	private MainMenuAction2 menu;

	public final void run() {
		Display.showMessage("Xin chờ");
		NetworkSender.getInstance().sendSelect(this.menu.panel.mode);
	}

	LoadingAction(MainMenuAction2 menu) {
		this.menu = menu;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pg");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pg");
	}

}
