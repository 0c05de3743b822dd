package unnamed;

import calrarel.CalraRel;

final class RedrawAction2 implements Action {

	private ShopDialog panel;

	public final void run() {
		panel.onSelect();
	}

	RedrawAction2(ShopDialog panel) {
		this.panel = panel;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pl");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pl");
	}

}
