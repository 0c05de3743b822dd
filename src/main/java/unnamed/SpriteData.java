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
    /** Seed price in coin and gold (sellAt, SeedShopItem "Giá"); `price` and `values` are the same array. */
    public short[] prices = new short[2];
    public short[] price = prices;
    public short[] values = prices;
    /** Units one harvest yields, and the sale price of one unit (SeedShopItem "Thu nhập", ItemSlot2 counts[0]). */
    public short harvestCount;
    public short unitPrice;

    static {
        CalraRel.classLoaded("bbx");
    }

    public final void drawFrame(Graphics g, int fNo, int x, int y, int anchor) {
        // fNo indexes frameIndices, whose values index GameData.frames.
        Frame f = GameData.frames[frameIndices[fNo]];

        // Source regions are stored unscaled: at factor 2 a 16x16 region at (10,4) is cut as 32x32
        // at (20,8). Transform 0 draws it unrotated, and x and y are used as given.
        g.drawRegion(GameData.images[f.imageIndex], f.regionX * Scale.factor,
                f.regionY * Scale.factor, f.regionW * Scale.factor, f.regionH * Scale.factor, 0,
                x, y, anchor);
    }

    /** drawFrame under the name SeedShopItem uses. */
    public final void draw(Graphics g, int fNo, int x, int y, int anchor) {
        drawFrame(g, fNo, x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbx");
    }

    public static void staticSuperCleaningRoutine() {}
}
