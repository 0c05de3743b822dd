/*
 * Public data holder for a sprite sheet: frame regions, point data, raw bytes, a flags value and
 * the Image, with no behaviour of its own.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteData3 {
    public FrameRegion[] frames;
    public ImageData[] points;
    public byte[] data;
    public short flags;
    public Image image;

    static {
        CalraRel.classLoaded("tu");
    }

    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tu");
    }
}
