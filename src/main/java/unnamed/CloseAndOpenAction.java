/*
 * Action that marks the shared scroll controller uninitialized, steps back through Display.goBack
 * and then sends command 9 through the Client singleton.
 */
package unnamed;

import main.Display;

final class CloseAndOpenAction implements Action
{
	public final void perform()
	{
		Display.scroll.initialized = false;
		Display.goBack();
		Client.getInstance().sendCommand(9);
	}


	CloseAndOpenAction(RoomList roomList)
	{
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lw");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lw");
	}
}
