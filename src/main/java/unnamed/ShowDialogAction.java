/*
 * Sends Navigator.selectedItem through Network.sendItem with argument 1, then closes the menu. The
 * item is read when run, not when the action is built.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowDialogAction implements Action
{		
	static {
		CalraRel.classLoaded("nh");
	}

	ShowDialogAction(GameScreen2 screen)
	{
	}
	public final void run() {
		Network.getInstance().sendItem(Navigator.selectedItem, 1);
		main.display.closeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nh");
	}

	public static void staticSuperCleaningRoutine() {}
}
