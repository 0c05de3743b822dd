/*
 * Action that sends a code through the PacketSender singleton when run; the GameTable argument is
 * ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class SendCodeAction implements Action2 {
	static {
		CalraRel.classLoaded("bfz");
	}

	public final void run() {
		// The stored code is offset by 2, so a code of 1 sends 3.
		PacketSender.getInstance().sendCode(2 + this.code);
	}

	SendCodeAction(GameTable gameTable, int promotionCode) {
		this.code = promotionCode;
	}

	private final int code;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bfz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
