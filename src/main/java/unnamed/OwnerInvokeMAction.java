/*
 * Action that calls showMainMenu on the Engine it was constructed with; that Engine is the only
 * state it keeps.
 */
package unnamed;

final class OwnerInvokeMAction implements Action
{
	private Engine owner;


	OwnerInvokeMAction(Engine owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		owner.showMainMenu();
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lx");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lx");
	}
}
