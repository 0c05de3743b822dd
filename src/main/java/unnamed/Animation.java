package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Animation extends SpriteObject
{
    /** Other names the callers read (set by {@link #bind()}): frameIds ≡ frameParts ≡ frameIndices (ItemSprite, Follower);
     *  offsetX/offsetY ≡ offsetsX/offsetsY; speed ≡ level (twin FollowerSprite: level = info.level);
     *  frame ≡ objectId ≡ height, the item id (NotifyServerTask, SendRequestAction); value: ItemInfo5.value. */
    public short[] frameIds, frameParts;
    public byte[] offsetX, offsetY;
    public byte speed;
    public short frame, objectId;
    public int value;

    /** Copies the loader's fields into the other names; returns this. */
    public final Animation bind()
    {
        // The fields share the loader's arrays rather than copying them, so a write through either
        // name changes both. Call this after the loader has filled frameIndices, offsetsX,
        // offsetsY, level and height.
        this.frameIds = this.frameParts = this.frameIndices;
        this.offsetX = this.offsetsX;
        this.offsetY = this.offsetsY;
        this.speed = this.level;
        this.frame = this.objectId = this.height;
        return this;
    }

    /** Draws frame 0 (ItemSprite.drawAt when the icon is not the first frame). */
    public final void draw(Graphics graphics, int x, int y, int anchor)
    {
        // The anchor argument is ignored. This always paints frame 0 with no flags.
        this.paintExtra(graphics, 0, x, y, 0);
    }

    public byte layer;
    public byte palette;
    public short[] frameIndices;
    public byte[] offsetsX;
    public byte[] offsetsY;

    static
    {
        CalraRel.classLoaded("r");
    }

    /**
     * mode must be a valid index into frameIndices, offsetsX and offsetsY. Mirroring applies only
     * when baseFlags equals SpriteFlags.mirror exactly. Example with offset 3, unit 2 and srcW 10:
     * normal x is worldX+6, mirrored x is worldX-6-20 = worldX-26.
     */
    public final void paintExtra(Graphics graphics, int mode, int worldX, int worldY, int baseFlags)
    {
        ItemInfo4 effect = ItemTable.items[this.frameIndices[mode]];
        // When mirrored, the x offset is flipped around the anchor point.
        ItemTable.draw(graphics, effect.sheetId, effect.srcX, effect.srcY, effect.srcW, effect.srcH,
            worldX + (this.offsetsX[mode] * Config.unit) - (baseFlags == SpriteFlags.mirror ? (this.offsetsX[mode] * Config.unit) * 2 + effect.srcW * Config.unit : 0),
            worldY + (this.offsetsY[mode] * Config.unit), baseFlags, 0);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("r");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
