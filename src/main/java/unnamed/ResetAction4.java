/*
 * Action that calls Navigator.reset when run; the Navigator passed to the constructor is not
 * stored.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetAction4 implements Action {

	static {
		CalraRel.classLoaded("hp");
	}

	ResetAction4(Navigator n) {
	}

	public void execute() {
		Navigator.reset();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hp");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
