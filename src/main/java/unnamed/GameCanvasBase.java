/*
 * Abstract layer over GameCanvas that adds only the shared load registration hooks.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class GameCanvasBase extends GameCanvas {
	static {
		CalraRel.classLoaded("es");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("es");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
