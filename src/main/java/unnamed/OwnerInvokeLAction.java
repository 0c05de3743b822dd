/*
 * Action that pauses the game by calling pauseGame on the Engine it was constructed with, kept in
 * the owner field.
 */
package unnamed;

final class OwnerInvokeLAction implements Action
{
	private Engine owner;


	OwnerInvokeLAction(Engine owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		owner.pauseGame();
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lz");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lz");
	}
}
