/*
 * Action that calls activate on the RoomList it was constructed with; that list is the only state
 * it keeps.
 */
package unnamed;

final class RefreshAction3 implements Action
{
	private RoomList owner;


	RefreshAction3(RoomList owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		owner.activate();
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lv");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lv");
	}
}
