/*
 * Action that calls sendMessage on the ChatScreen2 passed at construction; the static blocks only
 * report the class load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuDispatchTask implements Action2 {

	private ChatScreen2 menu;
	
	static {
        CalraRel.classLoaded("xo");
	}
	
	MenuDispatchTask(final ChatScreen2 menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		this.menu.sendMessage();
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xo");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
