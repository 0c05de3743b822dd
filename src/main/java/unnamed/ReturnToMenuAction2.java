/*
 * Action that first steps back through Display.goBack and then has the Client singleton show the
 * session's mainMenuScreen, so the menu is shown after the current screen is left.
 */
package unnamed;

import main.Display;
import main.GameMidlet;

final class ReturnToMenuAction2 implements Action
{
	public final void perform()
	{
		Display.goBack();
		Client.getInstance().showScreen(GameMidlet.session.mainMenuScreen);
	}


	ReturnToMenuAction2(MainMenuAction menuAction)
	{
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lu");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lu");
	}
}
