/*
 * Action that asks FarmNetwork to plant on a plot, then hides the list panel.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyCommand implements Action {
	private final int plotId;
	private final int slot;
	private final int unitPrice;

	static {
		CalraRel.classLoaded("eu");
	}

	BuyCommand(GameUi farmScreen, int plotId, int slot, int unitPrice) {
		this.plotId = plotId;
		this.slot = slot;
		this.unitPrice = unitPrice;
	}

	public final void execute() {
		// Slot also serves as the count, and the cost is unitPrice times slot, e.g. 25 × 3 = 75,
		// with currency 1.
		FarmNetwork.getInstance().sendPlant((short) this.plotId, (byte) this.slot, 1, this.unitPrice * this.slot);
		// This runs even when sendPlant returned early because canAfford refused.
		ListPanel.active = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
