/*
 * Action that dismisses whatever dialog Display currently holds by setting Display.dialog to null;
 * the DialogManager passed in is only stored.
 */
package unnamed;

import main.Display;

final class ClearSelectionAction implements Action
{
	private DialogManager owner;


	ClearSelectionAction(DialogManager screen)
	{
		owner = screen;
	}


	public final void perform()
	{
		Display.dialog = null;
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lt");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lt");
	}
}
