/*
 * Sends one item to the friend selected in the owning menu's screen, with the payload byte picked
 * by this entry's index.
 */
package unnamed;

import calrarel.CalraRel;

final class SendItemAction implements Action {

	private final int itemId;
	private final byte itemType;
	private final byte[] payload;
	private final int index;
	private ItemMenuAction owner;

	static {
		CalraRel.classLoaded("hk");
	}

	SendItemAction(ItemMenuAction owner, int itemId, byte itemType, byte[] payload, int index) {
		this.owner = owner;
		this.itemId = itemId;
		this.itemType = itemType;
		this.payload = payload;
		this.index = index;
	}

	public void execute() {
		ItemMenuAction menu;
		// selectedIndex and payload[index] are both read at execute time; index comes from
		// ItemMenuAction's loop over itemNames.
		Client.getInstance().sendItem(this.itemId, this.itemType, (menu = this.owner).parent.selectedIndex, this.payload[this.index]);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hk");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
