/*
 * Callback that closes a ShopPanel: it deactivates the panel and resets its soft keys the way
 * ClearStateTask does. When a parent screen is recorded, it shows that screen and then clears the
 * link, so a second run does not switch screens again.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetStateTask implements Action2 {
    private ShopPanel owner;

    static {
        CalraRel.classLoaded("bca");
    }

    ResetStateTask(ShopPanel shopPanel) {
        this.owner = shopPanel;
    }

    public final void run() {
        owner.active = false;
        owner.helpItem = FarmScreen.getInstance().menuButton;
        owner.extraItem = null;
        owner.cancelItem = null;
        if (ShopPanel.parentOf(owner) != null) {
            ShopPanel.parentOf(owner).showScreen();
            ShopPanel.setParent(owner, null);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bca");
    }

    public static void staticSuperCleaningRoutine() {}
}
