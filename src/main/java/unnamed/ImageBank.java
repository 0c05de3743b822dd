package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The farm image table of the farm menus: getSprite(crop id) paints the crop (GameData.getCrop), getItem(animal id)
 * gives the animal's catalogue icon index (PlayerData2.x) for ItemRegistry.drawIcon. Objects are handles on an id.
 */
public class ImageBank {

    public final short id;
    /** Icon index (into ItemRegistry.icons) of the animal, -1 if unknown. */
    public final short icon;

    private ImageBank(int id, int icon) {
        this.id = (short) id;
        this.icon = (short) icon;
    }

    public static ImageBank getSprite(int cropId) {
        return new ImageBank(cropId, -1);
    }

    public static ImageBank getItem(int animalId) {
        PlayerData2 a = GameData.getAnimal(animalId);
        return new ImageBank(animalId, a == null ? -1 : a.x);
    }

    /** Draws frame `frame` of the crop (frame 7 is its icon). */
    public void paint(Graphics g, int frame, int x, int y, int anchor) {
        SpriteData c = GameData.getCrop(this.id);
        if (c != null && c.frameIndices != null && frame < c.frameIndices.length) {
            c.drawFrame(g, frame, x, y, anchor);
        }
    }
}
