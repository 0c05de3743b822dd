/*
 * Action that sends its three values as an int, a byte and a short through
 * PacketSender3.sendIntBytesShort and then refreshes the game screen.
 */
package unnamed;

import main.GameScreen;
import calrarel.CalraRel;

final class SendAndRefreshAction implements Action2 {
    private final int index;
    private final int x;
    private final int y;

    static {
        CalraRel.classLoaded("ue");
    }
    
    SendAndRefreshAction(ConfirmAction5 parent, int index, int x, int y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }
    
    public final void perform() {
        // The refresh runs right after the send and does not wait for any reply.
        PacketSender3.getInstance().sendIntBytesShort(this.index, this.x, this.y);
        GameScreen.refresh();
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ue");
    }
}
