/*
 * Grid menu entry that draws an item image and, when the grid cursor lands on it, fills the grid's
 * message panel with the item's details.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemSlot3 extends MenuItem2 {
    private final ImageEntry item;
    private final int index;
    private final ItemInfo6 itemInfo;

    static {
        CalraRel.classLoaded("wu");
    }

    ItemSlot3(FarmScreen2 farm, String label, Action2 action, ImageEntry item, int index, ItemInfo6 itemInfo) {
        super(label, action);
        this.item = item;
        this.index = index;
        this.itemInfo = itemInfo;
    }

    /**
     * Anchor 3 centres the image inside the grid cell that starts at (x, y).
     */
    public final void drawLabel(Graphics graphics, int x, int y) {
        item.draw(graphics, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 0, 3);
    }

    public final void onSelect() {
        // Slots follow the farm's sell items in the grid, so the cursor is offset by their count:
        // with 4 sell items, cursor 6 matches index 2.
        if(ItemGridScreen.needsRefresh && this.index == ItemGridScreen.cursor - FarmScreen2.sellItems.size()) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(this.item.name);
            ItemGridScreen.addMessage(new StringBuffer("Số lượng: ").append(this.itemInfo.price).toString());
            ItemGridScreen.addMessage(FarmScreen.getFarmInfo());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
