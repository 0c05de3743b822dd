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
		PacketSender.getInstance().sendValue(main.screen.inputDialog.field.getValue());
		main.screen.showMessage("Đã đặt mật khẩu.");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bew");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
