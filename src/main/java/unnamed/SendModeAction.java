package unnamed;

import calrarel.CalraRel;

final class SendModeAction implements Action2 {
	
	private final TargetInfo mode;
	
	static {
		CalraRel.classLoaded("bev");
	}
	
	SendModeAction(GameTable table, TargetInfo mode) {
		this.mode = mode;
	}
	
	public final void execute() {
		PacketSender.getInstance().sendValue(this.mode.id);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bev");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
