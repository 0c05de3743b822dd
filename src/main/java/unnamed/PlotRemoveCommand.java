/*
 * Action that sends a plot harvest request and then closes the current screen, so the request is
 * sent before the screen goes away.
 */
package unnamed;

import calrarel.CalraRel;

final class PlotRemoveCommand implements Action {
	private final short plotId;

	static {
		CalraRel.classLoaded("ep");
	}

	PlotRemoveCommand(GameUi farmScreen, short plot) {
		this.plotId = plot;
	}

	public final void execute() {
		FarmNetwork.getInstance().requestPlotHarvest(this.plotId);
		main.display.closeScreen();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ep");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
