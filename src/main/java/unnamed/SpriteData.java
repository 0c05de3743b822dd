package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class SpriteData {
    public short typeId;
    public String name;
    public byte[] data;
    public short width;
    public short height;
    public String description;
    public short posX;
    public short posY;
    public short[] frameIndices;
    public short[] offsets = new short[2];

    static {
        CalraRel.classLoaded("bbx");
    }

    public final void drawFrame(Graphics g, int fNo, int x, int y, int anchor) {
        Frame f = GameData.frames[frameIndices[fNo]];

        g.drawRegion(GameData.images[f.imageIndex], f.regionX * Scale.factor,
                f.regionY * Scale.factor, f.regionW * Scale.factor, f.regionH * Scale.factor, 0,
                x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbx");
    }

    public static void staticSuperCleaningRoutine() {}
}
