package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image-region record: which image (sheet) and which source rectangle of it a frame, icon or effect uses.
 * Both families read these records under many names, all filled by {@link #set}; the other names
 * (Frame, FrameRect, IconRegion, SpriteFrame, EffectEntry, ItemInfo4) are subclasses, so the loaders create
 * ItemInfo4, the deepest, and arrays of any of these names can hold them.
 */
public class FrameRegion {

    public short id;
    /** Image / sheet index under its names. */
    public short sheetId, sheet, image, imageId, imageIndex, imageSetId, sourceId;
    /** Source x under its names. */
    public short x, srcX, frameX, regionX, clipX;
    /** Source y under its names. */
    public short y, srcY, frameY, regionY, clipY;
    /** Source width under its names. */
    public short width, srcW, frameWidth, regionW, clipWidth;
    /** Source height under its names. */
    public short height, srcH, frameHeight, regionH, clipHeight;

    public FrameRegion() {
    }

    public FrameRegion(int id, int sheet, int x, int y, int width, int height) {
        set(id, sheet, x, y, width, height);
    }

    /** Sets the record under every alias name. */
    public final FrameRegion set(int id, int sheet, int x, int y, int width, int height) {
        this.id = (short) id;
        this.sheetId = this.sheet = this.image = this.imageId = this.imageIndex = this.imageSetId = this.sourceId = (short) sheet;
        this.x = this.srcX = this.frameX = this.regionX = this.clipX = (short) x;
        this.y = this.srcY = this.frameY = this.regionY = this.clipY = (short) y;
        this.width = this.srcW = this.frameWidth = this.regionW = this.clipWidth = (short) width;
        this.height = this.srcH = this.frameHeight = this.regionH = this.clipHeight = (short) height;
        return this;
    }

    /** Draws the region of its image at (x, y), scaled by Scale.unit (used for catalogue icons). */
    public void draw(Graphics g, int x, int y, int anchor) {
        Image img = ItemRegistry.getImage(this.sheetId);
        if (img == null) {
            return;
        }
        int u = Scale.unit;
        int sw = this.width * u;
        int sh = this.height * u;
        int sx = this.x * u;
        int sy = this.y * u;
        if (sx + sw > img.getWidth() || sy + sh > img.getHeight() || sw <= 0 || sh <= 0) {
            return;
        }
        g.drawRegion(img, sx, sy, sw, sh, 0, x, y, anchor);
    }
}
