/*
 * Action that calls sendMessage on the ChatScreen2 it was built with each time perform runs,
 * holding that reference for its lifetime.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuRefreshTask implements Action2 {

	private ChatScreen2 menu;
	
	static {
        CalraRel.classLoaded("xq");
	}
	
	MenuRefreshTask(final ChatScreen2 menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		this.menu.sendMessage();
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xq");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
