/*
 * Binds a FarmScreen2 and an ItemInfo6. Execute calls useItem on that screen with the item and a
 * fixed second argument of 1.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenItemAction implements Action2 {
	
	private FarmScreen2 screen;
	private final ItemInfo6 item;
	
	static {
		CalraRel.classLoaded("ben");
	}
	
	ScreenItemAction(FarmScreen2 screen, ItemInfo6 item) {
		this.screen = screen;
		this.item = item;
	}
	
	public final void execute() {
		this.screen.useItem(this.item, 1);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ben");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
