package unnamed;

import calrarel.CalraRel;

final class RefreshAction6 implements Action {

	private ShopDialog panel;

	public final void run() {
		ShopDialog.exitBoard(panel);
	}

	RefreshAction6(ShopDialog panel) {
		this.panel = panel;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pk");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pk");
	}

}
