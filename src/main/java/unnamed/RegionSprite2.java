/*
 * Drawable whose pixels come from the sprite sheet chosen by spriteIndex while its frame layout
 * and offsets come from the ItemRegistry entry at baseX.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RegionSprite2 extends DrawableBase {
    public short spriteIndex;

    static {
        CalraRel.classLoaded("ts");
    }

    public final void drawScaled(Graphics g, int x, int y, int transform, int anchor) {
        ItemInfo5 info = ItemRegistry.getItem(this.baseX);
        // Only the entry's first frame is cut straight from the sheet, scaled by Scale.unit, with
        // the caller's transform and anchor; any other frame falls back to the entry's own
        // drawFrame.
        if (this.frameIndex == info.frames[0]) {
            FrameRegion region = ItemRegistry.regions[info.frames[0]];
            g.drawRegion(ItemRegistry.getSprite((int)this.spriteIndex).image, region.srcX * Scale.unit, region.srcY * Scale.unit, region.width * Scale.unit, region.height * Scale.unit, transform, x, y, anchor);
        } else {
            info.drawFrame(g, x, y, anchor);
        }
    }

    public final void drawAt(Graphics g, int frameIndex, int x, int y, int anchor) {
        ItemInfo5 info = ItemRegistry.getItem(this.baseX);
        
        // frameIndex must be valid for frames, offsetX and offsetY; e.g. offsetX 4, width 10 and
        // unit 2 in default mode give x + 8 - (16 + 20) = x - 28.
        FrameRegion region = ItemRegistry.regions[info.frames[frameIndex]];

        // In the default mode the frame is mirrored, so its x offset is flipped around the anchor
        ItemRegistry.drawSpriteRegion(g, this.spriteIndex, region.srcX, region.srcY, region.width, region.height, x + info.offsetX[frameIndex] * Scale.unit - (anchor == MovingSprite2.defaultMode ? (info.offsetX[frameIndex] * Scale.unit << 1) + region.width * Scale.unit : 0), y + info.offsetY[frameIndex] * Scale.unit, anchor, 0);
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ts");
    }
}
