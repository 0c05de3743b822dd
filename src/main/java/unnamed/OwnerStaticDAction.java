/*
 * Action that calls the static Engine.resetGame; the Engine passed to the constructor is stored
 * but not consulted by perform.
 */
package unnamed;

final class OwnerStaticDAction implements Action
{
	private Engine owner;


	OwnerStaticDAction(Engine owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		Engine.resetGame();
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ly");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("ly");
	}
}
