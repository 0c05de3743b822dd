/*
 * Action whose execute does nothing, for a menu entry that needs a command but no effect.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpCommand implements Action {
	static {
		CalraRel.classLoaded("ex");
	}

	NoOpCommand(GameUi farmScreen) {
	}

	public final void execute() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ex");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
