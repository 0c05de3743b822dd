/*
 * Forwards execution to the owning shop's refresh method; it holds no state besides that shop.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction11 implements Action {

	static {
		CalraRel.classLoaded("ju");
	}

	RefreshAction11(Shop shop) {
		owner = shop;
	}

	public final void execute() {
		owner.refresh();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ju");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private Shop owner;
}
