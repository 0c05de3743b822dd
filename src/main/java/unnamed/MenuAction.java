/*
 * An Action that calls Network.sendUse with the id of MainCanvas.currentMenu's state, the item id
 * given at construction and the constant 1, then repaints. The handler argument is not stored.
 */
package unnamed;

import main.MainCanvas;

import calrarel.CalraRel;

final class MenuAction
implements Action {

    private final int itemId;

    static {
        CalraRel.classLoaded("ar");
    }

    MenuAction(final PacketHandler3 handler, final int n) {
        this.itemId = n;
    }

    public final void perform() {
        Network.getInstance().sendUse(MainCanvas.currentMenu.state.getId(), this.itemId, 1);
        MainCanvas.repaint();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ar");
    }

    public static void staticSuperCleaningRoutine() {}
}
