/*
 * Inventory cell for a worn item. It paints the sprite centred in a ListPanel cell with a wear bar
 * along the bottom. When highlighted, it fills the panel's info with durability, label, optional
 * description and level. mode 0 takes the level from ItemTable.getLevel; other modes read it from
 * the item's animation.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class WornItemCell extends MenuItemBase {
    private final SpriteObject item;
    private final ItemTemplate itemInstance;
    private final int index;
    private final int mode;

    static {
        CalraRel.classLoaded("cm");
    }

    WornItemCell(final Engine this$0, final String label, final Action action, final SpriteObject item, final ItemTemplate itemInstance, final int index, final int mode) {
        super(label, action);
        this.item = item;
        this.itemInstance = itemInstance;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        this.item.drawFrame(graphics, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 3);
        // A full-width background bar is drawn first, then overdrawn by a bar that shrinks with
        // wear: cellSize 45 and wear 25 give 40 - 25*40/100 = 30 pixels.
        MessageBox.fillArea(x + 3, y + ListPanel.cellSize - 3 * GameCanvas.scale, ListPanel.cellSize - 5, 2 * GameCanvas.scale, 1, graphics);
        MessageBox.fillArea(x + 3, y + ListPanel.cellSize - 3 * GameCanvas.scale, ListPanel.cellSize - 5 - this.itemInstance.wear * (ListPanel.cellSize - 5) / 100, 2 * GameCanvas.scale, 11907085, graphics);
    }

    @Override
    public final void onSelect() {
        // Info is rebuilt only when the panel requests a refresh and this cell is under the
        // cursor.
        if (ListPanel.needsRefresh && this.index == ListPanel.cursor) {
            ListPanel.clearInfo();
            // Shows 100 minus wear as a percentage, so wear 25 prints 75%.
            ListPanel.addInfo("Độ bền: " + (100 - this.itemInstance.wear) + "%");
            ListPanel.addInfo(this.item.label);
            // The description line is added only when it is non-null and non-empty.
            if (this.itemInstance.description != null && !this.itemInstance.description.equals("")) {
                ListPanel.addInfo(this.itemInstance.description);
            }
            if (this.mode == 0) {
                ListPanel.addInfo(Localization.labels[2] + ": " + ItemTable.getLevel(this.item));
            } else if (this.item.width != -2) {
                byte b;
                if (this.item.width >= 0) {
                    b = ItemTable.getAnimation(this.item.width).level;
                } else {
                    b = ((Animation)this.item).level;
                }
                ListPanel.addInfo(Localization.labels[2] + ": " + b);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cm");
    }

    public static void staticSuperCleaningRoutine() {}
}
