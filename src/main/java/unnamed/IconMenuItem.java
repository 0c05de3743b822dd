/*
 * Menu item that paints a fixed SpritePart badge at the point it is given. Its label text and the
 * action it runs are held by MenuItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconMenuItem extends MenuItem {

    static {
        CalraRel.classLoaded("mv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    public static void staticSuperCleaningRoutine() {
    }

    IconMenuItem(GameUi gameui, String s, Action action, SpritePart bootimg) {
        super(s, action);
        this.badge = bootimg;
    }

    public final void paint(Graphics graphics, int i, int j) {
        badge.draw(graphics, i, j, 0, 3);
    }

    /**
     * Supplied once by the constructor and drawn unchanged on every paint.
     */
    private final SpritePart badge;
}
