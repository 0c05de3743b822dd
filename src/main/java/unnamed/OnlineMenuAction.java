/*
 * On execute, hides the main screen's menu and then sends a type-6 packet with no payload through
 * the shared PacketSender.
 */
package unnamed;

import calrarel.CalraRel;

final class OnlineMenuAction implements Action2 {
	
	static {
		CalraRel.classLoaded("bee");
	}
	
	OnlineMenuAction(MainMenuBuilder menu) {
		super();
	}
	
	public final void execute() {
		main.screen.hideMenu();
		PacketSender.getInstance().sendReady();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bee");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
