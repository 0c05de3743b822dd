/*
 * Action whose execute shows an alert with the fixed text "Nhắn tin"; the ItemUseAction2 passed in
 * is not kept.
 */
package unnamed;

import main.MainCanvas;

import calrarel.CalraRel;

final class MessageAction implements Action {

	static {
		CalraRel.classLoaded("hn");
	}

	MessageAction(ItemUseAction2 item) {
	}

	public void execute() {
		MainCanvas.alert("Nhắn tin");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hn");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
