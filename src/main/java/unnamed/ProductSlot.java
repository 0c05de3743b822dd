/*
 * Grid cell for the product at slotIndex in FarmScreen2.getProducts(). It draws that product's
 * sprite centred in the cell. When a refresh is pending and the cursor is on this cell, it shows
 * the product's label and quantity.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ProductSlot extends MenuItem {

    private ItemInfo6 product;
    private final int slotIndex;

    static {
        CalraRel.classLoaded("wg");
    }

    ProductSlot(FarmScreen2 owner, String label, Action2 action, int slotIndex) {
        super(label, action);
        this.slotIndex = slotIndex;
        // The element is read once here, so later changes to the products vector do not reach this
        // cell.
        product = (ItemInfo6) FarmScreen2.getProducts().elementAt(slotIndex);
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ImageBank.getSprite(product.id).paint(g, 7, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
    }

    public final void onSelect() {
        if (ItemGridScreen.needsRefresh && slotIndex == ItemGridScreen.cursor) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(product.label);
            ItemGridScreen.addMessage(new StringBuffer("Số lượng: ").append(product.price).toString());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
