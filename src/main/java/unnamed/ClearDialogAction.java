/*
 * Menu action whose execute dismisses the open dialog by setting main.display.dialog to null.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearDialogAction implements Action2 {
	
	private FormManager owner;

	ClearDialogAction(FormManager owner) {
		this.owner = owner;
	}

	public final void execute() {
		main.display.dialog = null;
	}
	static {
		// Reports the class load to CalraRel under its tag.
		CalraRel.classLoaded("bdl");
	}
	
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("bdl");
	}
	
	public static void staticSuperCleaningRoutine(){
	}
}
