/*
 * Action that asks the Client singleton to show the entry whose id is that of
 * Engine.selectedPlayer; it keeps no state of its own.
 */
package unnamed;

final class OpenServerListAction implements Action
{
	public final void perform()
	{
		Client.getInstance().showById(Engine.selectedPlayer.id);
	}


	OpenServerListAction(Engine nullRole)
	{
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("mc");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("mc");
	}
}
