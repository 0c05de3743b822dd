package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A catalogue item of the BS item registry (ItemRegistry.items): clothes, hair, pets, gifts, effects.
 * Callers also name it ItemIcon, and GameController/GameScreen call it ItemInfo. The loader fills the fields
 * under their ItemInfo5 names and calls {@link #bind()}, which copies them into the DrawableBase names
 * (baseY = id, flags = type, offsets = prices, kind = category, label = name) that ShopPanel and the icon
 * painter read.
 */
public class ItemInfo5 extends DrawableBase {

    public short id;
    public short itemId;
    public String name = "";
    public byte type;
    public byte gender;
    public byte category;
    public byte level;
    public byte restriction;
    public int price;
    public int[] prices = new int[2];
    public int value;
    public short effectId = -1;
    public String[] texts = new String[] { "", "" };
    /** Region ids per animation frame (ItemRegistry.regions / ItemRegistry.frames). */
    public short[] frames = new short[1];
    public short[] frameIds = new short[1];
    public byte[] offsetX = new byte[1];
    public byte[] offsetY = new byte[1];
    public byte[] frameOffsetX = new byte[1];
    public byte[] frameOffsetY = new byte[1];

    /** Copies the ItemInfo5 names into the DrawableBase names after loading. */
    public ItemInfo5 bind() {
        baseY = id;
        if (itemId == 0) {
            itemId = id;
        }
        flags = type;
        kind = category;
        label = name;
        offsets = prices;
        if (price == 0) {
            price = prices[0] > 0 ? prices[0] : prices[1];
        }
        if (frameIds.length <= 1 && frames.length > 1) {
            frameIds = frames;
        } else if (frames.length <= 1 && frameIds.length > 1) {
            frames = frameIds;
        }
        if (frameOffsetX.length <= 1 && offsetX.length > 1) {
            frameOffsetX = offsetX;
            frameOffsetY = offsetY;
        } else if (offsetX.length <= 1 && frameOffsetX.length > 1) {
            offsetX = frameOffsetX;
            offsetY = frameOffsetY;
        }
        return this;
    }

    /** Draws the item's icon (same as drawFrame). */
    public void draw(Graphics g, int x, int y, int anchor) {
        drawFrame(g, x, y, anchor);
    }

    /** Draws animation frame f worn on an avatar: as RegionSprite2.drawAt, from the sheet of the frame's own region. */
    public void drawAt(Graphics g, int f, int x, int y, int mode) {
        f = f < frames.length ? f : 0;
        if (frames.length == 0 || frames[f] < 0 || frames[f] >= ItemRegistry.regions.length || ItemRegistry.regions[frames[f]] == null) {
            return;
        }
        FrameRegion region = ItemRegistry.regions[frames[f]];
        int ox = f < offsetX.length ? offsetX[f] * Scale.unit : 0;
        int oy = f < offsetY.length ? offsetY[f] * Scale.unit : 0;
        ItemRegistry.drawSpriteRegion(g, region.sheetId, region.srcX, region.srcY, region.width, region.height,
                x + ox - (mode == MovingSprite2.defaultMode ? (ox << 1) + region.width * Scale.unit : 0), y + oy, mode, 0);
    }
}
