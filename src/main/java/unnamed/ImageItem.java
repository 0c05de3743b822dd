/*
 * Menu entry that shows FarmScreen2.coinImage in place of its label text, drawn with anchor 3
 * (HCENTER|VCENTER in MIDP Graphics), so x, y is the image centre.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ImageItem extends MenuItem2 {
    static {
        CalraRel.classLoaded("bai");
    }

    ImageItem(FarmScreen2 screen, String label, Action2 action) {
        super(label, action);
    }

    public final void drawLabel(Graphics graphics, int x, int y) {
        graphics.drawImage(FarmScreen2.coinImage, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bai");
    }

    public static void staticSuperCleaningRoutine() {}
}
