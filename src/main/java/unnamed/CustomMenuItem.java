/*
 * Menu item that draws its label as an ImageEntry instead of text. The image is centred on the
 * point it is given, and the label string and action go to MenuItem2 unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class CustomMenuItem extends MenuItem2 {
    private final ImageEntry renderer;

    static {
        CalraRel.classLoaded("wm");
    }

    CustomMenuItem(FarmScreen2 screen, String label, Action2 action, ImageEntry renderer) {
        super(label, action);
        this.renderer = renderer;
    }

    public final void drawLabel(Graphics graphics, int x, int y) {
        // HCENTER|VCENTER makes (x, y) the centre of the drawn image, not its top-left corner.
        renderer.draw(graphics, x, y, 0, Graphics.HCENTER | Graphics.VCENTER);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wm");
    }

    public static void staticSuperCleaningRoutine() {}
}
