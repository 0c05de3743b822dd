/*
 * Callback that resets a ShopPanel's soft keys: the help item becomes the FarmScreen menu button
 * and the cancel and extra items are cleared, while the panel stays active and on screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearStateTask implements Action2 {
    private ShopPanel owner;

    static {
        CalraRel.classLoaded("bce");
    }

    ClearStateTask(ShopPanel shopPanel) {
        this.owner = shopPanel;
    }

    public final void run() {
        owner.helpItem = FarmScreen.getInstance().menuButton;
        owner.cancelItem = null;
        owner.extraItem = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bce");
    }

    public static void staticSuperCleaningRoutine() {}
}
