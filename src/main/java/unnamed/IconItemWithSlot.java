/*
 * Menu item that keeps one ItemInfo2 and paints it by drawing the SpriteLibrary icon for that
 * item's id at the given point. The label and action are passed up to MenuItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconItemWithSlot extends MenuItem {

    static {
        CalraRel.classLoaded("mz");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    IconItemWithSlot(GameUi gameui, String s, Action action, ItemInfo2 itemid) {
        super(s, action);
        item = itemid;
    }

    public final void paint(Graphics graphics, int i, int j) {
        SpriteLibrary.getIcon(item.id).drawFrame(graphics, 7, i, j, 3);
    }

    private final ItemInfo2 item;
}
