/*
 * Builds a view of the records whose registry item exists and whose flags are not 30, 40 or 50,
 * picks the one at ItemGridScreen.cursor and, if its item is unrestricted or mode is 1, asks for a
 * drop confirmation with SellConfirmAction.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class SellItemMenu
        implements Action2 {
    static {
        CalraRel.classLoaded("se");
    }

    final FarmScreen screen;

    private final Vector items;

    private final int mode;

    private final int flag;

    SellItemMenu(FarmScreen screen, Vector items, int mode, int flag) {
        this.screen = screen;
        this.items = items;
        this.mode = mode;
        this.flag = flag;
    }

    public final void run() {
        Vector vector = new Vector();
        // The cursor indexes this filtered view: items [A with flags 30, B, C] give [B, C], so
        // cursor 1 picks C.
        for (int i = 0; i < items.size(); i++) {
            Record record;
            DrawableBase base;
            if ((base = ItemRegistry.getItem((record = (Record) items.elementAt(i)).id)) != null && base.flags != 30 && base.flags != 40 && base.flags != 50)
                vector.addElement(record);
        }
        // A cursor past the end of the view does nothing.
        if (ItemGridScreen.cursor >= vector.size())
            return;
        Record entry;
        DrawableBase base;
        if (!ItemRegistry.isRestricted((int) (base = ItemRegistry.getItem((entry = (Record) vector.elementAt(ItemGridScreen.cursor)).id)).flags) || mode == 1)
            main.game.showConfirm("Bỏ món đồ này ?", new SellConfirmAction(this, base, mode, vector, items, entry, flag));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("se");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
