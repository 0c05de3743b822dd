/*
 * Action passing value 1 to sendProductAction, which selects the product's first price entry,
 * offsets[0], for the affordability check and the packet.
 */
package unnamed;

import calrarel.CalraRel;

final class ProductSellCommand implements Action {
	private final ModelData product;

	static {
		CalraRel.classLoaded("eo");
	}

	ProductSellCommand(GameUi farmScreen, ModelData product) {
		this.product = product;
	}

	public final void execute() {
		FarmNetwork.getInstance().sendProductAction(this.product, 1);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
