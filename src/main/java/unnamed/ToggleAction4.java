/*
 * The mode byte fixed at construction picks the request. Mode 0 asks the Client to extend with 1,
 * and any other value asks it to upgrade with 1. Either way, the menu then closes.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleAction4 implements Action {		
	private final byte mode;

	static {
		CalraRel.classLoaded("nt");
	}

	ToggleAction4(CityMenu menu, byte m)
	{
		mode = m;
	}
	public final void run() {
		if(mode == 0) {
			Client.getInstance().extend(1);
		} else {
			Client.getInstance().upgrade(1);
		}
		
		
		main.display.closeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nt");
	}

	public static void staticSuperCleaningRoutine() {}
}
