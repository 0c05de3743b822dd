/*
 * Menu action that calls showBet on the GameTable of the SettingsMenu that created it.
 */
package unnamed;

import calrarel.CalraRel;

final class BetAction implements Action2 {
	static {
		CalraRel.classLoaded("bfw");
	}

	public final void run() {
		this.owner.table.showBet();
	}

	BetAction(SettingsMenu menuAction) {
		this.owner = menuAction;
	}

	private SettingsMenu owner;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bfw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
