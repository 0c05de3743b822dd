/*
 * Menu action that clears the display and navigates the character service to the home screen id
 * stored in the session profile.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnHomeAction implements Action2 {
	
	ReturnHomeAction(MainMenuBuilder mainMenuBuilder) {
		
	}

	public final void execute() {
		main.display.clear();
		CharacterService.getInstance().navigate(main.session.profile.homeScreenId);
	}
	
	static {
		// Reports the class load to CalraRel.
		CalraRel.classLoaded("bdm");
	}
	
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("bdm");
	}
	
	public static void staticSuperCleaningRoutine(){
	}
	
}
