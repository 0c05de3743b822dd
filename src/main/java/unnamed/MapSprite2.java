/*
 * Map sprite that stores a world position, a region index and an item id, and paints itself only
 * when it overlaps the viewport. paint looks the id up in ItemTable and, depending on
 * Navigator.mode, draws either a whole item image or a region cut from a sprite sheet, using
 * frameIndex as the drawRegion transform; update does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MapSprite2 extends MapSprite {
    public short regionIndex;
    public short imageId;
    public byte frameIndex;

    static {
        CalraRel.classLoaded("x");
    }

    public MapSprite2() {
    }

    /**
     * type is narrowed to a byte and region to a short, so larger values wrap.
     */
    public MapSprite2(int type, int worldX, int worldY, int region, short imageId) {
        this.type = (byte) type;
        this.posX = worldX;
        this.posY = worldY;
        this.regionIndex = (short) region;
        this.imageId = imageId;
    }

    public final void paint(Graphics graphics) {
        FarmItem farmItem = ItemTable.getItem((int) this.imageId);
        // In these three modes the whole image for id cost is drawn at the item's offset from posX
        // and posY, scaled by Sprite.scale.
        if(Navigator.mode == 68 || Navigator.mode == 69 || Navigator.mode == 70) {
            short itemId = farmItem.cost;
            int screenX = (this.posX + farmItem.quantity) * Sprite.scale;
            int screenY = (this.posY + farmItem.status) * Sprite.scale;
            int unusedValue = 0;
            int yCopy = screenY;
            int xCopy = screenX;
            short s = itemId;
            Graphics gfx = graphics;
            MapSprite2 self = this;
            // Culls against the viewport with a fixed 50-pixel allowance for the image size on the
            // right and bottom.
            if(xCopy + 50 >= Viewport.getInstance().viewX && xCopy <= Viewport.getInstance().viewX + main.Display.width && yCopy + 50 >= Viewport.getInstance().viewY && yCopy <= Viewport.getInstance().viewY + main.Display.height) {
                Image image;
                if((image = ItemTable.getImage(s)) != null) {
                    gfx.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), self.frameIndex, xCopy, yCopy, 0);
                }

            }
        } else {
            // Otherwise the item's ItemInfo4 supplies the sheet, source rectangle and size in
            // Config.unit steps, and the culling test uses that size.
            ItemInfo4 info = ItemTable.infos[farmItem.cost];
            if((this.posX + farmItem.quantity + info.width) * Sprite.scale >= Viewport.getInstance().viewX && (this.posX + farmItem.quantity - info.width) * Sprite.scale <= Viewport.getInstance().viewX + main.Display.width && (this.posY + info.height) * Sprite.scale >= Viewport.getInstance().viewY && (this.posY + farmItem.status - info.height) * Sprite.scale <= Viewport.getInstance().viewY + main.Display.height) {
                int screenX = (this.posX + farmItem.quantity) * Sprite.scale;
                int screenY = (this.posY + farmItem.status) * Sprite.scale;
                byte frame = this.frameIndex;
                int unusedValue = 0;
                byte transform = frame;
                ItemInfo4 info2 = info;
                Graphics gfx = graphics;
                // Anchor 0 puts the region's top-left corner at the scaled position.
                gfx.drawRegion(ItemTable.getSheet((int) info2.sheet).image, info2.srcX * Config.unit, info2.srcY * Config.unit, info2.width * Config.unit, info2.height * Config.unit, transform, screenX, screenY, 0);
            }
        }
    }

    public final void update() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
