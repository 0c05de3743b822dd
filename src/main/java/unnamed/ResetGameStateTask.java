/*
 * Returns the game to the login screen: it clears player entries, closes the server connection,
 * shows and loads the login screen, then drops sound entries and entities. It also replaces the
 * player and attributes with fresh objects and clears the network handler.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetGameStateTask implements Action2 {

	static {
        CalraRel.classLoaded("xt");
	}
	
	ResetGameStateTask(final CityMap map) {
	}

	@Override
	public final void perform() {
		main.controller.player.entries.removeAllElements();
		ServerConnection.getInstance().close2();
		LoginScreen.getInstance().showScreen();
		LoginScreen.getInstance().loadResources();
		SoundController.entries = null;
		GameUtil.entities.removeAllElements();
		main.controller.player = new TargetInfo();
		main.controller.attributes = new Attributes();
		NetworkManager.getInstance().handler = null;
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xt");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
