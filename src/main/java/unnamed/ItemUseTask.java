/*
 * Action tied to one ItemInfo2 that asks the GameUi to use the item while stock remains, or shows
 * a message ending in the item's label.
 */
package unnamed;

import main.Display;
import calrarel.CalraRel;

final class ItemUseTask implements Action {

	private GameUi ui;
	private final ItemInfo2 item;

	static {
		CalraRel.classLoaded("iv");
	}

	ItemUseTask(GameUi ui, ItemInfo2 item) {
		this.ui = ui;
		this.item = item;
	}

	public final void execute() {
		// Zero and negative quantities both take the message branch.
		if (item.quantity > 0) {
			ui.useItem(item);
		} else {
			Display.showMessage(
					new StringBuffer("Đã hết ").append(item.label).toString());
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iv");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
