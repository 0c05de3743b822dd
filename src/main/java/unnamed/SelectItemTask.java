/*
 * Callback that sends the item's baseY to the server with option 2, but only when
 * main.gui.canAfford(2, offsets[1]) holds; otherwise a run does nothing at all.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectItemTask implements Action2 {
    private final DrawableBase owner;

    static {
        CalraRel.classLoaded("bby");
    }

    SelectItemTask(DrawableBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!main.gui.canAfford(2, owner.offsets[1])) return;
        ServerEvents.getInstance().select(owner.baseY, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bby");
    }

    public static void staticSuperCleaningRoutine() {}
}
