/*
 * On execute, hides the main screen's menu and loads BanGridScreen resources, then sends a bare
 * type-28 packet through the shared PacketSender.
 */
package unnamed;

import calrarel.CalraRel;

final class FindTableAction implements Action2 {
	
	static {
		CalraRel.classLoaded("bef");
	}
	
	FindTableAction(MainMenuBuilder menu) {
		super();
	}
	
	public final void execute() {
		main.screen.hideMenu();
		BanGridScreen.loadResources();
		PacketSender.getInstance().sendCancel();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bef");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
