/*
 * Grid item that draws one icon from a shared icon array, centred in its cell, and shows the text
 * at the same index when the grid cursor lands on it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconsMenuItem extends MenuItem2 {
    private final short[] icons;
    private final int index;
    private final String[] texts;

    static {
        CalraRel.classLoaded("ty");
    }
    
    IconsMenuItem(FarmScreen screen, String label, Action2 action, short[] icons, int index, String[] texts) {
        super(label, action);
        this.icons = icons;
        this.index = index;
        this.texts = texts;
    }
    
    public final void drawLabel(Graphics g, int x, int y) {
        ItemRegistry.drawIcon(g, icons[index], x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
    }
    
    /**
     * Messages change only while ItemGridScreen.needsRefresh is set and this index equals the
     * cursor, so icons and texts must be indexed in step with the grid slots.
     */
    public final void onSelect() {
        if (ItemGridScreen.needsRefresh && this.index == ItemGridScreen.cursor) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(this.texts[this.index]);
        }
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ty");
    }
}
