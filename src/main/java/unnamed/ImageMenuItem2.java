/*
 * A MenuItem drawn as an icon from ItemTable.drawIcon instead of its label text. The icon index is
 * the scrollPos of the ScrollingText given at construction. That index is read on each paint, so a
 * later change to scrollPos changes the icon shown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ImageMenuItem2
extends MenuItem {

    private final ScrollingText item;

    static {
        CalraRel.classLoaded("aj");
    }

    ImageMenuItem2(final Engine engine, final String string, final Action action, final ScrollingText text) {
        super(string, action);
        item = text;
    }
    
    public final void paint(final Graphics graphics, final int n, final int n2) {
        ItemTable.drawIcon(graphics, item.scrollPos, n, n2, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aj");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
