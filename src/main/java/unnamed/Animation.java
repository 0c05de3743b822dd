package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Animation extends MovingSprite
{
    public byte layer;
    public byte palette;
    public short[] frameIndices;
    public byte[] offsetsX;
    public byte[] offsetsY;

    static
    {
        CalraRel.classLoaded("r");
    }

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
