/*
 * Holder for sprite sheet data: a byte array, ItemInfo4 regions, an Image, and SpriteFrameData
 * frames with a short count; it has no methods beyond the load hooks.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteSheetData {
    public byte[] data;
    public ItemInfo4[] regions;
    public Image image;
    public SpriteFrameData[] frames;
    public short frameCount;

    static {
        CalraRel.classLoaded("cl");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cl");
    }

    public static void staticSuperCleaningRoutine() {}
}
