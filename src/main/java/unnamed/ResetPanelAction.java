/*
 * Menu action that leaves the current screen: it clears the scroller's dirty flag and the display,
 * then sends the character service to destination 9.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetPanelAction implements Action2 {
	
	ResetPanelAction(ParentScreen screen) {}
    
    public final void execute() {
        CameraScroller scroller;
        (scroller = main.display.scroller).dirty = false;
        main.display.clear();
        CharacterService.getInstance().goTo(9);
    }
    
    static {
		// Reports the class load to CalraRel.
		CalraRel.classLoaded("bdo");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdo");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
