/*
 * A MenuItem that keeps the label and action given to its parent but draws an ImageEntry instead
 * of text. drawLabel passes the graphics and position to the entry's draw with the fixed arguments
 * 0 and 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PaintableItem
extends MenuItem {
    private final ImageEntry painter;

    PaintableItem(FarmScreen2 menu, String label, Action2 action, ImageEntry itemRenderer) {
        super(label, action);
        this.painter = itemRenderer;
    }

    @Override
    public final void drawLabel(Graphics graphics, int x, int y) {
        this.painter.draw(graphics, x, y, 0, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bam");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("bam");
    }
}
