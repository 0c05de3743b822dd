/*
 * Takes the FriendListScreen entry at its current selectedIndex and sends that entry's typeId
 * through Network.sendToUser, then closes the menu. An index outside entries makes
 * Vector.elementAt throw.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectDialogAction implements Action
{		
	static {
		CalraRel.classLoaded("nk");
	}

	SelectDialogAction(GameScreen2 screen)
	{
	}
	public final void run() {
		MovingSprite c = (MovingSprite)FriendListScreen.entries.elementAt(FriendListScreen.getInstance().selectedIndex);
		Network.getInstance().sendToUser(c.typeId);
		main.display.closeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nk");
	}

	public static void staticSuperCleaningRoutine() {}
}
