/*
 * Runs when the upgrade confirmation is accepted. It asks the Client singleton to upgrade with
 * argument 0, then closes the current menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmUpgradeAction2 implements Action
{		
	static {
		CalraRel.classLoaded("no");
	}

	ConfirmUpgradeAction2(ConfirmUpgradeDialogAction dialogAction)
	{
	}
	public final void run() {
		Client.getInstance().upgrade(0);
		main.display.closeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("no");
	}

	public static void staticSuperCleaningRoutine() {}
}
