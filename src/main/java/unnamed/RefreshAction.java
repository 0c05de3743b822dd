/*
 * Action that, when run, calls refresh on the GameState2 it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction implements Action {
	static {
		CalraRel.classLoaded("bg");
	}

	public final void run() {
		this.owner.refresh();
	}

	RefreshAction(GameState2 gameState2) {
		this.owner = gameState2;
	}

	private GameState2 owner;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
