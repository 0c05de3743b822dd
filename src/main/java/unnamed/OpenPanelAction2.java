package unnamed;

import calrarel.CalraRel;

final class OpenPanelAction2 implements Action {

	private MainMenuAction2 menu;

	public final void run() {
		ShopDialog.showGoToTableDialog(this.menu.panel);
	}

	OpenPanelAction2(MainMenuAction2 menu) {
		this.menu = menu;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pe");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pe");
	}

}
