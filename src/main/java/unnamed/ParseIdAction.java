package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ParseIdAction implements Action {

	private ShopDialog panel;

	public final void run() {
		try {
			this.panel.pageCount = Integer.parseInt(Display.input.field.getText());
		} catch (Exception e) {
			return;
		}
		this.panel.showPasswordPrompt();
	}

	ParseIdAction(ShopDialog panel) {
		this.panel = panel;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pj");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pj");
	}

}
