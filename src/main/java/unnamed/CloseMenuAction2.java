/*
 * Menu action that closes the open dialog on the canvas, then sends the shop panel back to its
 * menu; the GameState argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMenuAction2 implements Action2
{
    static {
        CalraRel.classLoaded("ze");
    }
    CloseMenuAction2(final GameState gameState) {
    }
    
    public final void run() {
        main.canvas.closeDialog();
        ShopPanel.getInstance();
        ShopPanel.returnToMenu();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ze");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
