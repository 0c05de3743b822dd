/*
 * Action that sends a move request with arguments 21 and 0 through the PacketSender2 singleton; it
 * keeps no state.
 */
package unnamed;

final class ExitRequestAction implements Action
{
	public final void perform()
	{
		PacketSender2.getInstance().sendMove(21, 0);
	}


	ExitRequestAction(ClientSync nullRole)
	{
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("m");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("m");
	}
}
