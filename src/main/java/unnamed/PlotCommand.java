/*
 * Action that passes the stored screen and the plot id to GameUi.selectItem when executed, so the
 * selection logic stays in GameUi.
 */
package unnamed;

import calrarel.CalraRel;

final class PlotCommand implements Action {
	private GameUi farm;
	private final ItemInfo2 plot;

	static {
		CalraRel.classLoaded("ej");
	}

	PlotCommand(GameUi farmScreen, ItemInfo2 plot) {
		this.farm = farmScreen;
		this.plot = plot;
	}

	public final void execute() {
		GameUi.selectItem(this.farm, this.plot.id);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ej");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
