/*
 * Action that calls the static Engine.startNewGame; the Engine passed to the constructor is stored
 * but not consulted by perform.
 */
package unnamed;

final class OwnerStaticCAction implements Action
{
	private Engine owner;


	OwnerStaticCAction(Engine owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		Engine.startNewGame();
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ma");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("ma");
	}
}
