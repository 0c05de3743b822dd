/*
 * Action that marks the shared Display.scroll controller uninitialized and then puts the owning
 * AreaSelectScreen2's parentScreen back into full-screen mode.
 */
package unnamed;

import main.Display;

final class ClosePanelAction implements Action
{
	private AreaSelectScreen2 owner;


	ClosePanelAction(AreaSelectScreen2 owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		ScrollController scroll;
		(scroll = Display.scroll).initialized = false;
		owner.parentScreen.enterFullScreen();
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lr");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lr");
	}
}
