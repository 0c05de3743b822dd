/*
 * A vertical strip of equal frames in one image, where frame n sits at x 0 and y n times
 * frameHeight. frameCount is the image height divided by frameHeight with the remainder dropped,
 * e.g. 100 pixels at 24 give 4 frames. The anchored drawFrame checks the frame range and skips bad
 * frames, while the top-left one does not. draw and fillRect pass through to the anchored form and
 * drawIcon to the top-left one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteSheet3 {
    static {
        CalraRel.classLoaded("rx");
    }

    public int frameWidth;
    public int frameHeight;
    public int frameCount;

    public Image image;

    public SpriteSheet3(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // Leftover rows below the last full frame are never drawn.
        frameCount = image.getHeight() / frameHeight;
    }

    public static SpriteSheet3 load(String filename, int frameWidth, int frameHeight) {
        return new SpriteSheet3(ResourceLoader.loadImage(filename), frameWidth, frameHeight);
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // A negative frame or one at frameCount or above draws nothing.
        if (frame >= 0 && frame < frameCount)
            g.drawRegion(image, 0, frame * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
    }

    public final void drawFrame(int frame, int x, int y, int transform, Graphics g) {
        // No range check here; anchor 0 places the frame's top-left corner at x, y.
        g.drawRegion(image, 0, frame * frameHeight, frameWidth, frameHeight, transform, x, y, 0);
    }

    /** Other names of drawFrame(frame, x, y, transform, anchor, g) used by the farm and avatar screens. */
    public final void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
        drawFrame(frame, x, y, transform, anchor, g);
    }

    /**
     * Draws the frame like drawFrame; it does not fill a rectangle.
     */
    public final void fillRect(int frame, int x, int y, int transform, int anchor, Graphics g) {
        drawFrame(frame, x, y, transform, anchor, g);
    }

    /** Other name of drawFrame(frame, x, y, transform, g) (top-left anchor). */
    public final void drawIcon(int frame, int x, int y, int transform, Graphics g) {
        drawFrame(frame, x, y, transform, g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
