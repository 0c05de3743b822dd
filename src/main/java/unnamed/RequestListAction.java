/*
 * Menu action that sends the fixed position request (21, 0) through PacketSender3; the constructor
 * keeps no screen.
 */
package unnamed;

import calrarel.CalraRel;

final class RequestListAction implements Action2 {
	
	RequestListAction(PacketHandler5 screen) {}
    
    public final void execute() {
        PacketSender3.getInstance().sendPosition(21, 0);
    }
    
    static {
	  	// Reports the class load to CalraRel.
	  	CalraRel.classLoaded("bds");
    }
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bds");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
