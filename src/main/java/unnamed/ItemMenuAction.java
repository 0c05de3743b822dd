/*
 * Builds and shows a popup menu for one item on the friend list: one entry per item name, each
 * sending the item with its own payload byte, with an update entry in front in one case.
 */
package unnamed;

import java.util.Vector;

import main.MainCanvas;

import calrarel.CalraRel;

final class ItemMenuAction implements Action {

	/**
	 * itemNames and payload are indexed together, since SendItemAction reads payload[i] for entry
	 * i, so payload needs at least itemNames.length bytes.
	 */
	private final String[] itemNames;
	private final int itemId;
	private final byte itemType;
	private final byte[] payload;
	final FriendListScreen parent;
	private final String label;

	static {
		CalraRel.classLoaded("hi");
	}

	ItemMenuAction(FriendListScreen parent, String label, String[] itemNames, int itemId, byte itemType, byte[] payload) {
		this.parent = parent;
		this.label = label;
		this.itemNames = itemNames;
		this.itemId = itemId;
		this.itemType = itemType;
		this.payload = payload;
	}

	public void execute() {
		Vector vector = new Vector();
		// The update entry comes first, and only when the screen is not kept open and this
		// action's label equals the shared update label.
		if (!FriendListScreen.isKeepOpen(this.parent) && this.label.equals(FriendListScreen.updateLabel))
			vector.addElement(new MenuItem("Cập nhật", new ShowMenuAction2(this)));
		for (int i = 0; i < this.itemNames.length; i++)
			vector.addElement(new MenuItem(this.itemNames[i], new SendItemAction(this, this.itemId, this.itemType, this.payload, i)));
		MainCanvas.menu.show(vector, 0);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hi");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
