/*
 * Runs after the drop prompt from RemoveItemPrompt is confirmed. It asks InventoryService to drop
 * the item, removes the entry from both the filtered list and the source list, and then refreshes
 * either the owner's engine (mode 0) or GameScreen2.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ConfirmRemoveAction implements Action {
    private RemoveItemPrompt owner;
    private final SpriteObject item;
    private final int slot;
    private final Vector items;
    private final Vector list;
    private final ItemTemplate entry;
    private final int mode;

    static {
        CalraRel.classLoaded("au");
    }

    ConfirmRemoveAction(RemoveItemPrompt owner, SpriteObject item, int slot, Vector items, Vector list, ItemTemplate entry, int mode) {
        this.owner = owner;
        this.item = item;
        this.slot = slot;
        this.items = items;
        this.list = list;
        this.entry = entry;
        this.mode = mode;
    }

    public final void run() {
        InventoryService.getInstance().dropItem((int) this.item.height, this.slot);
        // Removes by ListPanel.cursor, so the cursor must still point at the row it had when the
        // prompt was built.
        this.items.removeElementAt(ListPanel.cursor);
        this.list.removeElement(this.entry);
        if (this.mode == 0) {
            this.owner.engine.refreshItems();
        } else {
            GameScreen2.getInstance().refreshItems();
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("au");
    }

    public static void staticSuperCleaningRoutine() {}
}
