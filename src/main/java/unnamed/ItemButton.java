/*
 * Shop grid cell for one slot: drawLabel draws that slot's frame from FarmScreen.panel centred in
 * the cell, and onSelect fills the ItemGridScreen message list with the slot's name, price text
 * and the player's money when the cursor is on this slot.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemButton extends MenuItem2 {
    static {
        CalraRel.classLoaded("rt");
    }

    private final int slotIndex;

    private final String[] names;

    ItemButton(FarmScreen farm, String label, Action2 action, int slotIndex, String[] names) {
        super(label, action);
        this.slotIndex = slotIndex;
        this.names = names;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        FarmScreen.panel.drawFrame(slotIndex, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 0, 3, g);
    }

    public final void onSelect() {
        // The cursor counts ShopPanel items first, so this slot sits at cursor minus that size;
        // e.g. 5 shop items and slotIndex 2 match cursor 7.
        if (ItemGridScreen.needsRefresh && ItemGridScreen.cursor - ShopPanel.getInstance().items.size() == slotIndex) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(new StringBuffer("Tên: ").append(GameConfig.itemNames[slotIndex]).toString());
            // names supplies the text after the price label, followed by "$".
            ItemGridScreen.addMessage(new StringBuffer("Giá: ").append(names[slotIndex]).append("$").toString());
            ItemGridScreen.addMessage(new StringBuffer("Tiền: ").append(main.account.player.money[0]).toString());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
