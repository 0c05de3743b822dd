/*
 * Second step of the upgrade flow that starts in BuildMenuAction. It shows a confirm prompt, and
 * accepting it runs a ConfirmUpgradeAction2, which sends the upgrade request.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmUpgradeDialogAction implements Action
{		
	static {
		CalraRel.classLoaded("nr");
	}

	ConfirmUpgradeDialogAction(BuildMenuAction menuAction)
	{
	}
	public final void run() {
		main.display.showConfirm("Bạn có muốn nâng cấp rương không ?", new ConfirmUpgradeAction2(this));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nr");
	}

	public static void staticSuperCleaningRoutine() {}
}
