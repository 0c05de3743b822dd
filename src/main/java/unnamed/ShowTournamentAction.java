/*
 * On execute, shows the captured FarmScreen2's menuItems in the main menu from index 0. If
 * Guard.enabled is set and GameState.mode is 24 or 53, it does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowTournamentAction implements Action2 {
	
	private FarmScreen2 screen;
	
	static {
		CalraRel.classLoaded("bej");
	}
	
	ShowTournamentAction(FarmScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		if (!Guard.enabled || (GameState.mode != 24 && GameState.mode != 53)) {
			main.screen.menu.show(this.screen.menuItems, 0);
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bej");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
