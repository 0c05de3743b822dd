/*
 * Action that refreshes the GameScreen2 it was built with. It keeps that screen so the refresh
 * reaches the same instance.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction5 implements Action {		
	private GameScreen2 owner;

	static {
		CalraRel.classLoaded("nn");
	}

	RefreshAction5(GameScreen2 screen)
	{
		owner=screen;
	}
	public final void run() {
		owner.refresh();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nn");
	}

	public static void staticSuperCleaningRoutine() {}
}
