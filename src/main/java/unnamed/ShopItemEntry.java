/*
 * Grid cell for a shop item. paint centres the icon chosen by item.price within a
 * ListPanel.cellSize square. When the panel asks for a refresh and this cell holds the cursor,
 * onSelect fills the info lines with the label, the formatted stats[0] followed by "$", and the
 * player's money.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

/** Grid cell that draws an item icon and lists its price when selected. */
final class ShopItemEntry extends MenuItem {
    private final ItemInfo2 item;
    private final int index;

    static {
        CalraRel.classLoaded("bu");
    }

    ShopItemEntry(Engine engine, String label, Action action, ItemInfo2 item, int index) {
        super(label, action);
        this.item = item;
        this.index = index;
    }

    public final void paint(Graphics graphics, int x, int y) {
        int centerX = x + ListPanel.cellSize / 2;
        int centerY = y + ListPanel.cellSize / 2;
        // item.price is used as an index into ItemTable.icons, so it must be in range.
        ItemTable.icons[item.price].draw(graphics, centerX, centerY, 3);
    }

    public final void onSelect() {
        // Both conditions must hold, so only the cell under the cursor rewrites the lines.
        if (ListPanel.needsRefresh && this.index == ListPanel.cursor) {
            ListPanel.clearLines();
            ListPanel.addLine(item.label);
            ListPanel.addLine("Gi\u00e1: " + Display.formatMoney(item.stats[0]) + "$");
            ListPanel.addLine("Hi\u1ec7n c\u00f3: " + GameMidlet.player.getMoney());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
