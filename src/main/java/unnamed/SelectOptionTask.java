/*
 * Callback that sends the item's baseY to the server with option 1, but only when
 * main.gui.canAfford(0, offsets[0]) holds; otherwise a run does nothing at all.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectOptionTask implements Action2 {
    private final DrawableBase owner;

    static {
        CalraRel.classLoaded("bcf");
    }

    SelectOptionTask(DrawableBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!main.gui.canAfford(0, owner.offsets[0])) return;
        ServerEvents.getInstance().select(owner.baseY, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcf");
    }

    public static void staticSuperCleaningRoutine() {}
}
