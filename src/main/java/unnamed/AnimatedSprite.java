/*
 * Short effect animation that plays each frame of a sheet once and then removes itself from the
 * Navigator effect list chosen by layer. update advances frameIndex each tick. render draws the
 * current frame, and on layer 0 it first follows the sprite with targetId at offsetX/offsetY from
 * it. sheetOf converts the loader's SpriteData3 into a SpriteSheet2 once and caches it. drawFrame
 * paints each part of a frame by looking up its region by id, with every coordinate scaled by
 * Config.scale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AnimatedSprite extends MovingSprite {
    public short animId;
    public int targetId;
    public short offsetX;
    public short offsetY = 0;
    /**
     * Picks the Navigator list the sprite is removed from: 0 spriteEffects, 1 lowerEffects, 2
     * upperEffects, 3 topEffects; only layer 0 tracks a target sprite.
     */
    public byte layer;
    /**
     * Position in sheet.pixels, the frame sequence; it starts at 0 and only moves forward.
     */
    private byte frameIndex;

    static {
        CalraRel.classLoaded("at");
    }

    public AnimatedSprite() {
        this.offsetX = 0;
        this.kind = 6; // the sprite kind (twin AnimatedSprite2: BaseEntity.flags = 6)
        this.frameIndex = 0;
    }

    public final void update() {
        SpriteSheet2 sheet;
        if ((sheet = sheetOf(this.animId)) != null) {
            // The sequence length is sheet.pixels.length. With 4 entries, calls one to three
            // return and the fourth call raises the index to 4 and removes the sprite; a missing
            // sheet removes it at once.
            ++this.frameIndex;
            if (this.frameIndex < sheet.pixels.length) {
                return;
            }
        }

        this.removeFromLayer();
    }

    public final void render(Graphics graphics) {
        SpriteSheet2 sheet;
        if ((sheet = sheetOf(this.animId)) != null) {
            if (this.layer == 0) {
                Sprite anchor;
                if ((anchor = Navigator.findSprite(this.targetId)) != null) {
                    this.posX = anchor.posX + this.offsetX;
                    this.posY = anchor.posY + this.offsetY;
                } else {
                    this.removeFromLayer();
                    return;
                }
            }

            drawFrame(graphics, sheet, this.frameIndex, this.posX, this.posY);
        }
    }

    private static void drawFrame(Graphics graphics, SpriteSheet2 sheet, int frame, int x, int y) {
        // sheet.pixels maps the play position to an entry of sheet.frames; that frame's pixels
        // hold region ids, and xOffsets/yOffsets place each part relative to x, y.
        SpriteFrameData data = sheet.frames[sheet.pixels[frame]];

        for (int part = 0; part < data.xOffsets.length; ++part) {
            byte regionId = data.pixels[part];
            ItemInfo4 region = null;

            // Regions are matched by their id field, not by array position.
            for (int r = 0; r < sheet.regions.length; ++r) {
                if (sheet.regions[r].id == regionId) {
                    region = sheet.regions[r];
                    break;
                }
            }

            // Source rectangle and destination are both multiplied by Config.scale; for example,
            // scale 2, x 10 and part offset 3 draw at 10*2 + 3*2 = 26.
            graphics.drawRegion(sheet.image, region.srcX * Config.scale, region.srcY * Config.scale,
                    region.width * Config.scale, region.height * Config.scale, 0,
                    x * Config.scale + data.xOffsets[part] * Config.scale,
                    y * Config.scale + data.yOffsets[part] * Config.scale, 0);
        }

    }

    /**
     * Converted sheets keyed by the SpriteData3 instance the loader returned, so each one is
     * converted only once.
     */
    private static final java.util.Hashtable sheets = new java.util.Hashtable();

    /**
     * Effect animation `id` as this class reads it (SpriteSheet2). ItemTable.getAnimation is the item-frame Animation
     * (Follower, ItemSprite), so the effect comes from the loader the twin AnimatedSprite2 uses (ItemRegistry.getAnimation).
     */
    private static SpriteSheet2 sheetOf(short id) {
        SpriteData3 d = ItemRegistry.getAnimation(id);
        if (d == null) {
            return null;
        }
        SpriteSheet2 s = (SpriteSheet2) sheets.get(d);
        if (s == null) {
            s = new SpriteSheet2();
            s.image = d.image;
            // A null sequence becomes empty, so the first update sees length 0 and removes the
            // sprite.
            s.pixels = d.data == null ? new byte[0] : d.data;
            int n = d.frames == null ? 0 : d.frames.length;
            s.regions = new ItemInfo4[n];
            for (int i = 0; i < n; i++) {
                FrameRegion r = d.frames[i];
                // Regions that are already ItemInfo4 are reused; any other FrameRegion is copied
                // field by field.
                s.regions[i] = r instanceof ItemInfo4 ? (ItemInfo4) r
                        : new ItemInfo4(r.id, r.sheetId, r.srcX, r.srcY, r.width, r.height);
            }
            n = d.points == null ? 0 : d.points.length;
            s.frames = new SpriteFrameData[n];
            for (int i = 0; i < n; i++) {
                SpriteFrameData f = s.frames[i] = new SpriteFrameData();
                ImageData p = d.points[i];
                f.pixels = p == null || p.bytes == null ? new byte[0] : p.bytes;
                // Missing offset arrays default to zeros with as many entries as parts, which
                // draws every part at x, y.
                f.xOffsets = p == null || p.indices == null ? new short[f.pixels.length] : p.indices;
                f.yOffsets = p == null || p.offsets == null ? new short[f.pixels.length] : p.offsets;
            }
            sheets.put(d, s);
        }
        return s;
    }

    private void removeFromLayer() {
        // Any other layer value leaves the sprite in place.
        switch (this.layer) {
            case 0:
                Navigator.spriteEffects.removeElement(this);
                break;
            case 1:
                Navigator.lowerEffects.removeElement(this);
                break;
            case 2:
                Navigator.upperEffects.removeElement(this);
                break;
            case 3:
                Navigator.topEffects.removeElement(this);
                break;
            default:
                break;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("at");
    }

    public static void staticSuperCleaningRoutine() {}
}
