/*
 * Menu row that stacks an item icon, a title and a subtitle around the row's vertical middle
 * instead of drawing the plain label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameScreen;
import calrarel.CalraRel;

final class ItemDetailMenuItem extends MenuItem2 {
    private final FarmData item;
    private final int height;
    private final String title;
    private final String subtitle;

    static {
        CalraRel.classLoaded("uf");
    }
    
    ItemDetailMenuItem(PlacementScreen screen, String label, Action2 action, FarmData item, int height, String title, String subtitle) {
        super(label, action);
        this.item = item;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
    }
    
    public final void drawLabel(Graphics g, int x, int y) {
        // All three draws share x; they sit above the middle of height by Scale.rowGap, then by an
        // extra Scale.labelGap, with the icon a further 5 pixels up, and the icon uses anchor 33
        // while both texts use 2.
        ItemRegistry.drawIcon(g, this.item.level, x, y + this.height / 2 - Scale.rowGap - Scale.labelGap - 5, 33);
        GameScreen.titleFont.drawText(g, this.title, x, y + this.height / 2 - Scale.rowGap, 2);
        GameScreen.subtitleFont.drawText(g, this.subtitle, x, y + this.height / 2 - Scale.rowGap - Scale.labelGap, 2);
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uf");
    }
}
