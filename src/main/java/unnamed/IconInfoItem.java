/*
 * Grid cell that draws one icon from a shared array, centred in a ListPanel cell. When
 * highlighted, it replaces the panel's info text with the matching label; one index addresses both
 * the icons and the labels arrays.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconInfoItem extends MenuItemBase {
    private final short[] icons;
    private final int iconIndex;
    private final String[] labels;

    static {
        CalraRel.classLoaded("cp");
    }

    IconInfoItem(final Engine this$0, final String label, final Action action, final short[] icons, final int iconIndex, final String[] labels) {
        super(label, action);
        this.icons = icons;
        this.iconIndex = iconIndex;
        this.labels = labels;
    }

    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        ItemTable.drawIcon(graphics, this.icons[this.iconIndex], x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 3);
    }

    @Override
    public final void onSelect() {
        // Info is rewritten only when the panel requests a refresh and this cell's index equals
        // the cursor, so onSelect calls on other cells leave the text alone.
        if (ListPanel.needsRefresh && this.iconIndex == ListPanel.cursor) {
            ListPanel.clearInfo();
            ListPanel.addInfo(this.labels[this.iconIndex]);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cp");
    }

    public static void staticSuperCleaningRoutine() {}
}
