/*
 * Binds a shop and a fixed text at construction and, when executed, asks that shop to show the
 * text.
 */
package unnamed;

import calrarel.CalraRel;

final class StringAction implements Action {

	static {
		CalraRel.classLoaded("jt");
	}

	StringAction(Shop shop, String text) {
		owner = shop;
		str = text;
	}

	public final void execute() {
		owner.showText(str);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jt");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private Shop owner;
	private final String str;
}
