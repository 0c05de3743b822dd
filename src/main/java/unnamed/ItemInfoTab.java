/*
 * A grid cell for an item: it draws the sprite for the item's level centred in a cellSize cell. On
 * selection it fills ItemGridScreen's message list with the item label, its formatted price and
 * the player's money[0].
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemInfoTab extends MenuItem2 {

    private final ItemInfo6 item;
    private final int slotIndex;

    static {
        CalraRel.classLoaded("tc");
    }

    ItemInfoTab(FarmScreen farm, String label, Action2 action, ItemInfo6 item, int slotIndex) {
        super(label, action);
        this.item = item;
        this.slotIndex = slotIndex;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ItemRegistry.sprites[item.level].draw(g,
                x + ItemGridScreen.cellSize / 2,
                y + ItemGridScreen.cellSize / 2, 3);
    }

    public final void onSelect() {
        // Messages are rebuilt only while ItemGridScreen.needsRefresh is set and the grid cursor
        // is on this cell's slotIndex; otherwise selection changes nothing.
        if (!ItemGridScreen.needsRefresh || slotIndex != ItemGridScreen.cursor) {
            return;
        }
        ItemGridScreen.clearMessages();
        ItemGridScreen.addMessage(item.label);
        ItemGridScreen.addMessage(new StringBuffer("Giá: ").append(main.canvas.formatMoney(item.price)).append("$").toString());
        ItemGridScreen.addMessage(new StringBuffer("Hiện có: ").append(main.data.player.money[0]).toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tc");
    }

    public static void staticSuperCleaningRoutine() {}
}
