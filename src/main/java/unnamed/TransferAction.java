/*
 * Moves the owner screen's pendingItem into Navigator.selectedItem and clears it on the screen, so
 * it is handed over only once. It then starts ClientSync.
 */
package unnamed;

import calrarel.CalraRel;

final class TransferAction implements Action {		
	private GameScreen2 owner;

	static {
		CalraRel.classLoaded("ni");
	}

	TransferAction(GameScreen2 screen)
	{
		owner=screen;
	}
	public final void run() 
	{
		Navigator.selectedItem = owner.pendingItem;
		owner.pendingItem = null;
		ClientSync.start();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ni");
	}

	public static void staticSuperCleaningRoutine() {}
}
