/*
 * Menu item that draws an icon from ItemRegistry, chosen by the entity's offset, in place of its
 * text label. Running it still goes through the action given to the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ImageButton3 extends MenuItem {

    private final TimedMessage entity;

    static {
        CalraRel.classLoaded("uk");
    }

    ImageButton3(FarmScreen screen, String label, Action2 action2, TimedMessage entity) {
        super(label, action2);
        this.entity = entity;
    }

    public final void drawLabel(final Graphics g, final int x, final int y) {
        ItemRegistry.drawIcon(g, this.entity.offset, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
