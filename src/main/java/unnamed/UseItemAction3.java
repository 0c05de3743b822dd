/*
 * Sends a use-item request with the slot index and level fixed at construction and the id of
 * main.display.playerItem's item read when run. It then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class UseItemAction3 implements Action {		
	private final int slotIndex;
	private final byte level;

	static {
		CalraRel.classLoaded("nq");
	}

	UseItemAction3(CityMenu menu, int index, byte l)
	{
		slotIndex=index;
		level = l;
	}
	public final void run() {
		Client.getInstance().useItem(slotIndex, level, main.display.playerItem.item.getId());
		main.display.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nq");
	}

	public static void staticSuperCleaningRoutine() {}
}
