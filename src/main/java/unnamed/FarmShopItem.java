/*
 * Grid menu entry for a farm item described by an image entry: it draws that entry centred in its
 * cell and, when the cursor sits on its slot, shows the entry's name and a formatted price.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class FarmShopItem extends MenuItem2 {
    private final ImageEntry tileRegion;
    private final int index;

    static {
        CalraRel.classLoaded("vs");
    }

    FarmShopItem(FarmScreen2 owner, String imageName, Action2 action, ImageEntry tileRegion, int index) {
        super(imageName, action);
        this.tileRegion = tileRegion;
        this.index = index;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        this.tileRegion.draw(g, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 0, 3);
    }

    public final void onSelect() {
        if (ItemGridScreen.needsRefresh
                && this.index == ItemGridScreen.cursor) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(this.tileRegion.name);
            ItemGridScreen.addMessage(new StringBuffer("Giá: ").append(
                    main.formatter.formatPrice(this.tileRegion.width, this.tileRegion.height,
                    false)).toString());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vs");
    }

    public static void staticSuperCleaningRoutine() {}
}
