/*
 * Binds a FarmScreen2 and a fixed index at construction. Execute passes both to the static
 * FarmScreen2.selectIndex, so several instances can share one screen with different indexes.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenIndexAction implements Action2 {
	
	private FarmScreen2 screen;
	private final int index;
	
	static {
		CalraRel.classLoaded("ber");
	}
	
	ScreenIndexAction(FarmScreen2 screen, int index) {
		this.screen = screen;
		this.index = index;
	}
	
	public final void execute() {
		FarmScreen2.selectIndex(this.screen, this.index);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ber");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
