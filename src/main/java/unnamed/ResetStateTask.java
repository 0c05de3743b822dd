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
        owner.open = false;
        owner.resetSource = FarmScreen.getInstance().menuButton;
        owner.pendingTarget = null;
        owner.pendingSource = null;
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
