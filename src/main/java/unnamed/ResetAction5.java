/*
 * Clears the owner screen's selection and sets both selected coordinates to -1, then closes the
 * open dialog. The screen passed to the constructor is the one reset.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetAction5 implements Action
{		
	private GameScreen2 owner;

	static {
		CalraRel.classLoaded("ng");
	}

	ResetAction5(GameScreen2 screen)
	{
		owner=screen;
	}
	public final void run() {
		GameScreen2.clearSelection(owner);
		GameScreen2.setSelectedY(owner, -1);
		GameScreen2.setSelectedX(owner, -1);
		main.display.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ng");
	}

	public static void staticSuperCleaningRoutine() {}
}
