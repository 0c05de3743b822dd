/*
 * Action that does nothing when executed; the Navigator argument is accepted and not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction4 implements Action {

	static {
		CalraRel.classLoaded("ho");
	}

	NoOpAction4(Navigator n) {
	}

	public void execute() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ho");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
