/*
 * A map sprite showing one image at a map point scaled by DisplayConfig.scale, with anchor 33
 * (HCENTER|BOTTOM). size holds the image width so paint can skip the image when it lies wholly
 * left or right of the viewport; vertical position is not tested.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.MainCanvas;

import calrarel.CalraRel;

public final class ImageSprite2
extends MapSprite {

    private Image image;

    static {
        CalraRel.classLoaded("an");
    }

    public ImageSprite2(final int n, final int n2, final Image image) {
        this.posX = n;
        this.posY = n2;
        this.image = image;
        this.size = (short) image.getWidth();
    }
    
    public final void paint(final Graphics graphics) {
        // E.g. with scale 2, size 20 and viewX 100, posX 44 gives 88 + 10 = 98 < 100, so nothing
        // is drawn.
        if (this.posX * DisplayConfig.scale + size / 2 < Viewport.getInstance().viewX) return;
        if (this.posX * DisplayConfig.scale - size / 2 > Viewport.getInstance().viewX + MainCanvas.width) return;
        graphics.drawImage(this.image, this.posX * DisplayConfig.scale, this.posY * DisplayConfig.scale, 33);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("an");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
