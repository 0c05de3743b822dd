/*
 * Action passing value 2 to sendProductAction, which selects the product's second price entry,
 * offsets[1], for the check and the packet.
 */
package unnamed;

import calrarel.CalraRel;

final class ProductBuyCommand implements Action {
	private final ModelData product;

	static {
		CalraRel.classLoaded("eq");
	}

	ProductBuyCommand(GameUi farmScreen, ModelData product) {
		this.product = product;
	}

	public final void execute() {
		FarmNetwork.getInstance().sendProductAction(this.product, 2);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
