package unnamed;

import javax.microedition.lcdui.Image;

/**
 * BC animated sprite sheet (twin of SpriteData3), drawn by AnimatedSprite: `pixels[frame]` picks a composition in
 * `frames`, whose parts name regions of `image` by id in `regions`. Filled by the BC loader (ItemTable.getAnimation).
 */
public class SpriteSheet2 {

    public ItemInfo4[] regions = new ItemInfo4[0];
    public byte[] pixels = new byte[0];
    public SpriteFrameData[] frames = new SpriteFrameData[0];
    public Image image;
}
