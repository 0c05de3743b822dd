/*
 * Holds an image cut into equal frames stacked one above another, and draws one frame by index
 * with Graphics.drawRegion. The frame count is the image height divided by the frame height,
 * rounded down, so a partial strip at the bottom is not counted. The drawFrame that takes an
 * anchor skips out-of-range indices. drawFrameUnchecked draws with anchor 0 and does not check the
 * index. The remaining methods forward to load or to these two.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteSheet {

    public int frameWidth;
    public int frameHeight;
    public int frameCount;
    public Image image;

    static {
        CalraRel.classLoaded("aq");
    }

    // frames are stacked vertically in the image
    public SpriteSheet(final Image image, final int frameWidth, final int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // E.g. a 96-pixel-high image with 32-pixel frames gives 3 frames; a frameHeight of 0
        // throws ArithmeticException here.
        this.frameCount = image.getHeight() / frameHeight;
    }

    public static SpriteSheet load(final String s, final int n, final int n2) {
        // Loads the image through ImageLoader.load and wraps it; n and n2 are the frame width and
        // height.
        return new SpriteSheet(ImageLoader.load(s), n, n2);
    }

    public final void drawFrame(final int n, final int n2, final int n3,
            final int n4, final int n5, final Graphics graphics) {
        if (n < 0 || n >= this.frameCount) return;
        // The source strip starts at x 0 and y = n * frameHeight, so frame 2 of 32-pixel frames
        // starts at y 64; n4 is the transform and n5 the anchor.
        graphics.drawRegion(this.image, 0, n * this.frameHeight, this.frameWidth,
                this.frameHeight, n4, n2, n3, n5);
    }

    public final void drawFrameUnchecked(final int n, final int n2, final int n3,
            final int n4, final Graphics graphics) {
        // The index is not checked, so the caller must keep 0 ≤ n < frameCount; the anchor is
        // fixed at 0, which is TOP|LEFT.
        graphics.drawRegion(this.image, 0, n * this.frameHeight, this.frameWidth,
                this.frameHeight, n4, n2, n3, 0);
    }

    /** drawFrame with the top-left anchor and no frame check (≡ drawFrameUnchecked; twin SpriteSheet3). */
    public final void drawFrame(int frame, int x, int y, int transform, Graphics g) {
        drawFrameUnchecked(frame, x, y, transform, g);
    }

    /** AvatarMenu's name of drawFrameUnchecked (the option arrows, transform 0 or 3 for the mirrored one). */
    public final void drawArrow(int frame, int x, int y, int transform, Graphics g) {
        drawFrameUnchecked(frame, x, y, transform, g);
    }

    /** The raw (obfuscated) names BoardScreen2 and AreaSelectScreen2 call: load, drawFrame, drawFrameUnchecked. */
    public static SpriteSheet a(String name, int frameWidth, int frameHeight) {
        return load(name, frameWidth, frameHeight);
    }

    public final void a(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Forwards to the bounds-checked drawFrame with the given anchor.
        drawFrame(frame, x, y, transform, anchor, g);
    }

    public final void a(int frame, int x, int y, int transform, Graphics g) {
        // Forwards to drawFrameUnchecked, so the index is not checked.
        drawFrameUnchecked(frame, x, y, transform, g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aq");
    }

    public static void staticSuperCleaningRoutine() {}

}
