/*
 * Menu item that draws an icon in place of its label text. drawLabel paints frame iconIndex of the
 * shared ListMenu renderer at the given point, while the label and action go to MenuItem
 * unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconButton3 extends MenuItem {
    private final int iconIndex;

    IconButton3(MenuBuilder builder, String label, Action2 action, int iconIndex) {
        super(label, action);
        this.iconIndex = iconIndex;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ListMenu.renderer.drawFrame(this.iconIndex, x, y, 0, 3, g);
    }

    static {
        CalraRel.classLoaded("yk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yk");
    }

    public static void staticSuperCleaningRoutine() {}
}
