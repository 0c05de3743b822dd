/*
 * Sends one item to the friend at the screen's current selection, with -1 as the last byte in
 * place of a payload choice.
 */
package unnamed;

import calrarel.CalraRel;

final class SendAction implements Action {

	private final int itemId;
	private final byte itemType;
	private FriendListScreen owner;

	static {
		CalraRel.classLoaded("hl");
	}

	SendAction(FriendListScreen owner, int itemId, byte itemType) {
		this.owner = owner;
		this.itemId = itemId;
		this.itemType = itemType;
	}

	public void execute() {
		// selectedIndex is read when this runs, not when the action is built, so it follows later
		// cursor moves.
		Client.getInstance().sendItem(this.itemId, this.itemType, this.owner.selectedIndex, (byte) -1);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hl");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
