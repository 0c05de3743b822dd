/*
 * Acts on one item: a real id is sent to the server as a use request, while id -1 instead shows
 * the item's image or a dialog with its text.
 */
package unnamed;

import main.GameMidlet;
import main.MainCanvas;

import calrarel.CalraRel;

final class ItemUseAction2 implements Action {

	private final ItemInfo3 item;

	static {
		CalraRel.classLoaded("ht");
	}

	ItemUseAction2(Navigator n, ItemInfo3 item) {
		this.item = item;
	}

	public void execute() {
		// The menu is closed only on the use path.
		if (this.item.id != -1) {
			Client.getInstance().useItem(this.item.id);
			MainCanvas.closeMenu();
		} else {
			// A null or empty image path falls through to the dialog, whose action is a
			// MessageAction.
			if (this.item.imagePath != null && !this.item.imagePath.equals("")) {
				GameMidlet.showImage(this.item.imagePath);
				return ;
			}
			GameMidlet.showDialog(this.item.iconName, this.item.extraInfo, new MessageAction(this), null);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ht");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
