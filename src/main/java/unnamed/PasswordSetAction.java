/*
 * On execute, sends the current text of the main screen's input dialog as a type-18 table packet,
 * then shows a fixed confirmation message straight away.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordSetAction implements Action2 {
	
	static {
		CalraRel.classLoaded("bew");
	}
	
	PasswordSetAction(GameTable table) {
		super();
	}
	
	public final void execute() {
		PacketSender.getInstance().sendText(main.screen.inputDialog.field.getText());
		main.screen.showMessage("Đã đặt mật khẩu.");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bew");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
