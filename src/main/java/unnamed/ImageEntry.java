/*
 * Describes one named image entry, with its id, position, size, flip flag and offsets, and can
 * draw the image it refers to.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageEntry {
    public String name;
    public short imageId;
    public short x;
    public short width;
    public short height;
    public boolean flipped;
    public byte offsetX;
    public byte offsetY;

    /**
     * Draws the whole ItemRegistry image for imageId centred on (x, y) through anchor 3. The width
     * and height arguments and the stored geometry are not used, and nothing is drawn when the
     * lookup returns null.
     */
    public final void draw(Graphics g, int x, int y, int width, int height) {
        Image image;
        if ((image = ItemRegistry.getImage(this.imageId)) != null) {
            g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, 3);
        }
    }

    static {
        CalraRel.classLoaded("yn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yn");
    }

    public static void staticSuperCleaningRoutine() {}
}
