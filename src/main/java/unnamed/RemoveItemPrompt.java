/*
 * Action that builds the list of items the player may drop and asks for confirmation of the one
 * under ListPanel.cursor. Entries unknown to ItemTable, or whose level is 30, 40 or 50, are
 * filtered out, so the cursor indexes the filtered list, not items. A protected item type is
 * offered only when slot is 1. On confirm, ConfirmRemoveAction receives both lists so it can
 * remove the entry from each.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class RemoveItemPrompt implements Action {
    final Engine engine;
    private final Vector items;
    private final int slot;
    private final int mode;

    static {
        CalraRel.classLoaded("ax");
    }

    RemoveItemPrompt(Engine engine, Vector items, int slot, int mode) {
        this.engine = engine;
        this.items = items;
        this.slot = slot;
        this.mode = mode;
    }

    public final void run() {
        Vector droppable = new Vector();

        for (int i = 0; i < this.items.size(); ++i) {
            ItemTemplate entry;
            SpriteObject item;
            if ((item = ItemTable.findItem((entry = (ItemTemplate) this.items.elementAt(i)).itemId)) != null && item.level != 30 && item.level != 40 && item.level != 50) {
                droppable.addElement(entry);
            }
        }

        if (ListPanel.cursor < droppable.size()) {
            ItemTemplate selected;
            SpriteObject item = ItemTable.findItem((selected = (ItemTemplate) droppable.elementAt(ListPanel.cursor)).itemId);
            if (!ItemTable.isProtectedType((int) item.level) || this.slot == 1) {
                main.Display.showConfirm("Bỏ món đồ này ?", new ConfirmRemoveAction(this, item, this.slot, droppable, this.items, selected, this.mode));
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ax");
    }

    public static void staticSuperCleaningRoutine() {}
}
