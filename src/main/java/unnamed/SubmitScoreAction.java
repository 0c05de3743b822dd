package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SubmitScoreAction implements Action {

	private ShopDialog panel;

	public final void run() {
		NetworkSender.getInstance().sendTextAction(this.panel.mode,(byte) this.panel.pageCount, Display.input.field.getText());
		Display.hideInput();
	}

	SubmitScoreAction(ShopDialog panel) {
		this.panel = panel;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pn");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pn");
	}

}
