/*
 * Action that, while Navigator has a selection, closes the menu and requests a farm buy for
 * GameUi.farmId using the selection's typeId; the cast requires that selection to be a
 * MovingSprite.
 */
package unnamed;

import main.Display;
import calrarel.CalraRel;

final class SendTask implements Action {

	static {
		CalraRel.classLoaded("ir");
	}

	SendTask(GameUi ui) {
	}

	public final void execute() {
		if (Navigator.selected != null) {
			Display.closeMenu();
			FarmNetwork.getInstance().sendFarmBuy(GameUi.farmId,
					((MovingSprite) Navigator.selected).typeId);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ir");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
