/*
 * Action whose run does nothing and whose constructor ignores its GameTable argument.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction implements Action2 {
	static {
		CalraRel.classLoaded("bfv");
	}

	public final void run() {
	}

	EmptyAction(GameTable gameTable) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bfv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
