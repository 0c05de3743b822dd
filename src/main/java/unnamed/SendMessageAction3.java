/*
 * Sends the local player's own typeId, read from GameMidlet.player, through Network.sendToUser,
 * then closes the menu. The screen argument is not kept.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class SendMessageAction3 implements Action
{		
	static {
		CalraRel.classLoaded("nj");
	}

	SendMessageAction3(GameScreen2 screen)
	{
	}
	public final void run() {
		Network.getInstance().sendToUser(GameMidlet.player.typeId);
		main.display.closeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nj");
	}

	public static void staticSuperCleaningRoutine() {}
}
