/*
 * Closes the dialog, then branches on the shared GameState.state: in state 10 it sends position
 * (9, -1) through PacketSender3, and in any other state it returns the shop panel to its menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ConditionalNavigateAction implements Action2
{
    static {
        CalraRel.classLoaded("zg");
    }
    ConditionalNavigateAction(final GameState gameState) {
    }
    
    public final void run() {
        main.canvas.closeDialog();
        if (GameState.state == 10) {
            PacketSender3.getInstance().sendPosition(9, -1);
        }
        else {
            ShopPanel.getInstance();
            ShopPanel.returnToMenu();
        }
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zg");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
