/*
 * Menu action that closes the area selection screen: it clears the camera scroller's dirty flag,
 * then shows the owning screen's parent.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMenuAction implements Action2 {
	
	private AreaSelectScreen owner;

	CloseMenuAction(AreaSelectScreen screen) {
		this.owner = screen;
	}

	public final void execute() {
		CameraScroller scroller;
		(scroller = main.display.scroller).dirty = false;
		this.owner.parent.showScreen();
	}
	
	static {
		// Reports the class load to CalraRel.
		CalraRel.classLoaded("bdj");
	}
	
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("bdj");
	}
	
	public static void staticSuperCleaningRoutine(){
	}
	
}
