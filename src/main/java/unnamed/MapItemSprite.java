/*
 * Draws a map item at a tile position shifted by its farm record's offsets. In states 68 to 70 it
 * draws a whole image found by the record's level; otherwise it draws a sheet region from the
 * effect table. Both paths skip drawing when off screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/** Map item drawn either from a whole image or from a sprite sheet region. */
public final class MapItemSprite extends MapItem
{
    public short originX;
    public short itemId;
    public byte tint;

    static
    {
        CalraRel.classLoaded("rd");
    }

    public MapItemSprite() {}

    /**
     * Type is cast to byte and originX to short, so out-of-range values wrap.
     */
    public MapItemSprite(int type, int x, int y, int originX, short itemId)
    {
        this.itemType = (byte) type;
        this.x = x;
        this.y = y;
        this.originX = (short) originX;
        this.itemId = itemId;
    }

    public final void render(Graphics graphics)
    {
        // The farm record supplies the x offset (count), y offset (span) and the level used as an
        // image or effect index.
        FarmData tileData = ItemRegistry.findFarm(this.itemId);

        // In these states the whole image is drawn instead of a sheet region.
        if (GameState.state == 68 || GameState.state == 69 || GameState.state == 70)
        {
            short imageSlot = tileData.level;
            int drawX = (this.x + tileData.count) * BaseEntity.scale;
            int drawY = (this.y + tileData.span) * BaseEntity.scale;
            CameraController camera = CameraController.getInstance();

            // Culling uses a fixed 50-pixel margin because the image size is unknown until loaded.
            if (drawX + 50 < camera.viewX || drawX > camera.viewX + main.canvas.screenWidth
                    || drawY + 50 < camera.viewY || drawY > camera.viewY + main.canvas.screenHeight)
            {
                return;
            }

            Image loaded = ItemRegistry.findImage(imageSlot);
            // If no image is found, nothing is drawn.
            if (loaded != null)
            {
                graphics.drawRegion(loaded, 0, 0, loaded.getWidth(), loaded.getHeight(),
                    this.tint, drawX, drawY, 0);
            }
            return;
        }

        // The record's level indexes the effects table here instead of the image registry.
        EffectEntry seedEffect = ItemRegistry.effects[tileData.level];
        int drawX = (this.x + tileData.count) * BaseEntity.scale;
        int drawY = (this.y + tileData.span) * BaseEntity.scale;
        CameraController camera = CameraController.getInstance();
        int visibleWidth = seedEffect.srcW;
        int visibleHeight = seedEffect.srcH;

        // Culling here uses the region's unscaled width and height; for example x=10, count=2,
        // srcW=5 and scale=2 gives a right edge of 34.
        if ((this.x + tileData.count + visibleWidth) * BaseEntity.scale < camera.viewX
                || (this.x + tileData.count - visibleWidth) * BaseEntity.scale > camera.viewX + main.canvas.screenWidth
                || (this.y + visibleHeight) * BaseEntity.scale < camera.viewY
                || (this.y + tileData.span - visibleHeight) * BaseEntity.scale > camera.viewY + main.canvas.screenHeight)
        {
            return;
        }

        // Source rectangle is scaled by Scale.factor while the position uses BaseEntity.scale;
        // tint is the drawRegion transform and anchor 0 means top-left.
        graphics.drawRegion(ItemRegistry.lookupSheet(seedEffect.imageId).image,
            seedEffect.srcX * Scale.factor, seedEffect.srcY * Scale.factor,
            seedEffect.srcW * Scale.factor, seedEffect.srcH * Scale.factor,
            this.tint, drawX, drawY, 0);
    }

    /**
     * No per-frame state is kept.
     */
    public final void update() {}

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
