/*
 * Grid cell for an inventory item given at construction. drawLabel centres either a sprite or an
 * item icon in the ItemGridScreen cell. onSelect, when a refresh is pending and the cursor is on
 * this cell, fills the message area with the item's label, quantity, income and farm info.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemSlot2 extends MenuItem {

    private final ItemInfo6 item;
    private final int slotIndex;

    static {
        CalraRel.classLoaded("vv");
    }

    ItemSlot2(FarmScreen2 owner, String label, Action2 action, ItemInfo6 item, int slotIndex) {
        super(label, action);
        this.item = item;
        this.slotIndex = slotIndex;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        // Ids below 50 are drawn through ImageBank.getSprite; the rest draw the icon of
        // ImageBank.getItem through ItemRegistry.
        if (item.id < 50) {
            ImageBank.getSprite(item.id).paint(g, 7, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
        } else {
            ItemRegistry.drawIcon(g, ImageBank.getItem(item.id).icon, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
        }
    }

    public final void onSelect() {
        // Unlike BuildingSlot, the cursor is compared with no offset.
        if (ItemGridScreen.needsRefresh && slotIndex == ItemGridScreen.cursor) {
            ItemGridScreen.clearMessages();
            short itemId = item.id;
            ItemGridScreen.addMessage(item.label);
            ItemGridScreen.addMessage(new StringBuffer("Số lượng: ").append(item.price).toString());
            // Income is counts[0] times price, e.g. 12 × 5 = 60; the canvas formats it and $ is
            // appended.
            ItemGridScreen.addMessage(new StringBuffer("Thu nhập: ").append(main.canvas.formatMoney(item.counts[0] * item.price)).append("$").toString());
            ItemGridScreen.addMessage(FarmScreen.getFarmInfo());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
