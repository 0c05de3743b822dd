/*
 * Action that stores a plot's id as the current selection when executed: mode 2 writes it to
 * SecondarySelection, and any other mode writes it to PrimarySelection's last map id.
 */
package unnamed;

import calrarel.CalraRel;

final class AssignValueCommand implements Action {
	private final byte mode;
	private final ItemInfo2 plot;

	static {
		CalraRel.classLoaded("ez");
	}

	AssignValueCommand(GameUi farmScreen, byte mode, ItemInfo2 plot) {
		this.mode = mode;
		this.plot = plot;
	}

	public final void execute() {
		if (this.mode == 2)
			SecondarySelection.selection = this.plot.id;
		else {
			PrimarySelection.lastMapId = this.plot.id;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ez");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
