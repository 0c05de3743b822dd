/*
 * When the shop's quantity is zero, closes the shop; otherwise opens the shared input dialog with
 * a quantity prompt whose confirm action is a PurchaseAction for the same shop.
 */
package unnamed;

import calrarel.CalraRel;

import main.Display;

final class QuantityAction2 implements Action {

	static {
		CalraRel.classLoaded("jw");
	}

	QuantityAction2(Shop shop) {
		owner = shop;
	}

	public final void execute() {
		if (owner.quantity == 0) {
			owner.close();
			return;
		} else {
			Shop shop = owner;
			Display.inputDialog.show("Số lượng: ", new PurchaseAction(shop), 1);
			Display.activeDialog = Display.inputDialog;
			return;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jw");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private Shop owner;
}
