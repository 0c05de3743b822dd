/*
 * On execute, asks the CharacterService singleton to show the character whose id belongs to
 * FarmScreen.selectedPlayer at that moment.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowScreenAction implements Action2 {

	static {
		CalraRel.classLoaded("bdv");
	}

	ShowScreenAction(FarmScreen farm) {
	}

	public final void execute() {
		CharacterService.getInstance().showCharacter(FarmScreen.selectedPlayer.id);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
