/*
 * Action that switches a GameUi into mode 1 for the selected plot, reading selectedPlotId at the
 * moment it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleAction2 implements Action {

	private GameUi owner;

	static {
		CalraRel.classLoaded("hx");
	}

	ToggleAction2(GameUi owner) {
		this.owner = owner;
	}

	public void execute() {
		GameUi.setMode(this.owner, (byte) 1, GameUi.selectedPlotId);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hx");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
