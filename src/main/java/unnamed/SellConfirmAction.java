/*
 * Confirmed drop of one item: tells CharacterService to drop it, removes it from both the filtered
 * view and the source vector, then refreshes the farm screen's inventory or InventoryView
 * depending on mode.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class SellConfirmAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sb");
    }

    private SellItemMenu parent;

    private final DrawableBase item;

    private final int slotIndex;

    private final Vector items;

    private final Vector list;

    private final Record entry;

    private final int mode;

    SellConfirmAction(SellItemMenu parent, DrawableBase item, int slotIndex, Vector items, Vector list, Record entry, int mode) {
        this.parent = parent;
        this.item = item;
        this.slotIndex = slotIndex;
        this.items = items;
        this.list = list;
        this.entry = entry;
        this.mode = mode;
    }

    public final void run() {
        // First argument is item.baseY; second is slotIndex.
        CharacterService.getInstance().dropItem((int) item.baseY, slotIndex);
        // items is the filtered view the cursor points into, while list is the source vector, so
        // it is removed by value.
        items.removeElementAt(ItemGridScreen.cursor);
        list.removeElement(entry);
        // Mode 0 refreshes through the farm screen that built the menu; any other mode refreshes
        // InventoryView.
        if (mode == 0) {
            SellItemMenu menu;
            (menu = parent).screen.refreshInventory();
        } else {
            InventoryView.getInstance().refresh();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
