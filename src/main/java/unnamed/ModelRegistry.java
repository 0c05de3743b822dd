package unnamed;

import java.util.Hashtable;

/**
 * BaseCanvas name of the farm data {@link GameData} where BC code wants its own record types: an animal type
 * (PlayerData2) as ModelData, a crop type (SpriteData) as TileSprite, built once from the GameData record.
 */
public class ModelRegistry {

    private static Hashtable made = new Hashtable();

    /** The animal type as ModelData (type = kind, label = name, timings = frame image ids, patterns = animFrames). */
    public static ModelData model(PlayerData2 a) {
        if (a == null) {
            return null;
        }
        ModelData m = (ModelData) made.get(a);
        if (m == null) {
            m = new ModelData();
            m.type = a.kind;
            m.subtype = a.level;
            m.flags = a.flags;
            m.count = a.experience;
            m.label = a.name;
            m.description = a.description;
            m.offsets = a.stats;
            m.width = a.x;
            m.height = a.y;
            m.startFrame = a.targetX;
            m.endFrame = a.targetY;
            m.timings = a.frames;
            m.patterns = a.animFrames;
            made.put(a, m);
        }
        return m;
    }

    /** The crop type as TileSprite (same frames, sizes and texts). */
    public static TileSprite tile(SpriteData c) {
        if (c == null) {
            return null;
        }
        TileSprite t = (TileSprite) made.get(c);
        if (t == null) {
            t = new TileSprite();
            t.label = c.name;
            t.description = c.description;
            t.imageIndex = c.typeId;
            t.frameIndices = c.frameIndices;
            t.data = c.data;
            t.width = c.width;
            t.height = c.height;
            t.offset = c.offsets;
            t.originX = c.posX;
            t.originY = c.posY;
            made.put(c, t);
        }
        return t;
    }

    public static ModelData get(int type) {
        return model(GameData.getAnimal(type));
    }

    public static ModelData find(int type) {
        return model(GameData.getAnimal(type));
    }
}
