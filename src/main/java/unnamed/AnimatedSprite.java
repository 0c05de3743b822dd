package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AnimatedSprite extends MovingSprite {
    public short animId;
    public int targetId;
    public short offsetX;
    public short offsetY = 0;
    public byte layer;
    private byte frameIndex;

    static {
        CalraRel.classLoaded("at");
    }

    public AnimatedSprite() {
        this.offsetX = 0;
        this.spriteType = 6;
        this.frameIndex = 0;
    }

    public final void update() {
        SpriteSheet2 sheet;
        if ((sheet = ItemTable.getAnimation(this.animId)) != null) {
            ++this.frameIndex;
            if (this.frameIndex < sheet.pixels.length) {
                return;
            }
        }

        this.removeFromLayer();
    }

    public final void render(Graphics graphics) {
        SpriteSheet2 sheet;
        if ((sheet = ItemTable.getAnimation(this.animId)) != null) {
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
        SpriteFrameData data = sheet.frames[sheet.pixels[frame]];

        for (int part = 0; part < data.xOffsets.length; ++part) {
            byte regionId = data.pixels[part];
            ItemInfo4 region = null;

            for (int r = 0; r < sheet.regions.length; ++r) {
                if (sheet.regions[r].id == regionId) {
                    region = sheet.regions[r];
                    break;
                }
            }

            graphics.drawRegion(sheet.image, region.srcX * Config.scale, region.srcY * Config.scale,
                    region.width * Config.scale, region.height * Config.scale, 0,
                    x * Config.scale + data.xOffsets[part] * Config.scale,
                    y * Config.scale + data.yOffsets[part] * Config.scale, 0);
        }

    }

    private void removeFromLayer() {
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
