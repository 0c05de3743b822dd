/*
 * Holds a Player. On execute, it sends that player's id through PacketSender.sendValue, which
 * builds a type-11 packet with the table bytes and a four-byte int.
 */
package unnamed;

import calrarel.CalraRel;

final class SendModeAction implements Action2 {
	
	private final Player mode;
	
	static {
		CalraRel.classLoaded("bev");
	}
	
	SendModeAction(GameTable table, Player mode) {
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
