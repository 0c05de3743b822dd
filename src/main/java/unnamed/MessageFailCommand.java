/*
 * Action that tells the user a message could not be sent; the confirm action passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class MessageFailCommand implements Action {

	static {
		CalraRel.classLoaded("ew");
	}

	MessageFailCommand(ConfirmSendAction confirmAction) {
	}

	public final void execute() {
		main.display.showMessage("Không thể gửi tin nhắn.");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ew");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
