/*
 * Builds a two-entry menu and shows it left-aligned through the shared ListMenu2. The first entry
 * starts the upgrade confirmation with ConfirmUpgradeDialogAction, and the second runs a
 * PasswordChangeAction.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class BuildMenuAction implements Action
{		
	static {
		CalraRel.classLoaded("nl");
	}

	BuildMenuAction(GameScreen2 screen)
	{
	
	}
	public final void run() {
		Vector items = new Vector();
		items.addElement(new MenuItem("Nâng cấp rương", new ConfirmUpgradeDialogAction(this)));
		items.addElement(new MenuItem("Đặt mật khẩu", new PasswordChangeAction(this)));
		main.Display.menu.showSimple(items, 0);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nl");
	}

	public static void staticSuperCleaningRoutine() {}
}
