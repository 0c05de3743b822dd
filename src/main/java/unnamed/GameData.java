package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The all-static farm data of the BaseScreen family (BC names ModelRegistry, SpriteCache, SpriteStore, SpriteLibrary,
 * SessionData), filled by the farm handler ServerMessageHandler2. Blob formats (big-endian, s int16, b int8, i int32):
 * <pre>
 * 55 applyData: b n, n x crop (SpriteData: s typeId, utf name, utf description, s width (grow hours), s height,
 *                 s coin price, s gold price, s harvestCount, s unitPrice, b m, m x s frameIndex (into frames; frame 7 = icon));
 *               b n, n x animal (PlayerData2: b kind (type id), b level, b flags (1 companion, 2 helper, 3 guard,
 *                 4 flying), i experience, i coin price, i gold price, s x (icon index), s y, s targetX, s targetY
 *                 (image ids), 3 x s frames (image ids), 3 x 12 b animFrames, utf name, utf description);
 *               b n, n x tool, then b n, n x extra item (ImageEntry: s imageId, utf name, s x, s width (coin price),
 *                 s height (gold price), b flipped, b offsetX, b offsetY)
 * 56 setBlob:   s n, n x frame (s image index, s x, s y, s w, s h); b n, n x (us len, len bytes PNG) = images
 * </pre>
 */
public class GameData {

    public static SpriteData[] cropTypes = new SpriteData[0];
    /** Same array as cropTypes (the buy grid's first tab). */
    public static SpriteData[] entries = cropTypes;
    public static Vector animalTypes = new Vector();
    /** Tools and extra items (ImageEntry), one list under two names: FarmScreen2's "Vật Phẩm" tab lists items,
     *  ItemGridScreen prices that tab's cells from extraItems. */
    public static Vector items = new Vector();
    public static Vector extraItems = items;
    public static FrameRect[] frames = new FrameRect[0];
    public static Image[] images = new Image[0];
    /** 1 while the farm is being entered (resetState), 0 otherwise. */
    public static int busy;
    public static int regionX, regionY;
    public static byte[] region;
    public static short[] tileIds = new short[0];
    public static int tileCount, tileA, tileB;

    private static ImageEntry readEntry(DataInputStream in) throws java.io.IOException {
        ImageEntry e = new ImageEntry();
        e.imageId = in.readShort();
        e.name = in.readUTF();
        e.x = in.readShort();
        e.width = in.readShort();
        e.height = in.readShort();
        e.flipped = in.readByte() != 0;
        e.offsetX = in.readByte();
        e.offsetY = in.readByte();
        return e;
    }

    /** 55: crops, animals, tools, extra items. */
    public static void applyData(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            SpriteData[] crops = new SpriteData[in.readByte()];
            for (int i = 0; i < crops.length; i++) {
                SpriteData c = crops[i] = new SpriteData();
                c.typeId = in.readShort();
                c.name = in.readUTF();
                c.description = in.readUTF();
                c.width = in.readShort();
                c.height = in.readShort();
                c.prices[0] = in.readShort();
                c.prices[1] = in.readShort();
                c.harvestCount = in.readShort();
                c.unitPrice = in.readShort();
                c.frameIndices = new short[in.readByte()];
                for (int k = 0; k < c.frameIndices.length; k++) {
                    c.frameIndices[k] = in.readShort();
                }
            }
            Vector animals = new Vector();
            for (int n = in.readByte(); n > 0; n--) {
                PlayerData2 a = new PlayerData2();
                a.kind = in.readByte();
                a.level = in.readByte();
                a.flags = in.readByte();
                a.experience = in.readInt();
                a.stats = new int[] { in.readInt(), in.readInt() };
                a.x = in.readShort();
                a.y = in.readShort();
                a.targetX = in.readShort();
                a.targetY = in.readShort();
                for (int k = 0; k < 3; k++) {
                    a.frames[k] = in.readShort();
                }
                for (int k = 0; k < 3; k++) {
                    in.readFully(a.animFrames[k]);
                }
                a.name = in.readUTF();
                a.description = in.readUTF();
                animals.addElement(a);
            }
            Vector tools = new Vector();
            for (int n = in.readByte(); n > 0; n--) {
                tools.addElement(readEntry(in));
            }
            Vector extra = tools;
            for (int n = in.readByte(); n > 0; n--) {
                extra.addElement(readEntry(in));
            }
            cropTypes = entries = crops;
            animalTypes = animals;
            items = tools;
            extraItems = extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 56: frames and images. */
    public static void setBlob(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            FrameRect[] f = new FrameRect[in.readShort()];
            for (int i = 0; i < f.length; i++) {
                f[i] = new ItemInfo4(i, in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort());
            }
            Image[] img = new Image[in.readByte()];
            for (int i = 0; i < img.length; i++) {
                byte[] png = new byte[in.readUnsignedShort()];
                in.readFully(png);
                img[i] = Image.createImage(png, 0, png.length);
            }
            frames = f;
            images = img;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 54: a map region (x, y and its bytes). */
    public static void setRegion(int x, int y, byte[] data) {
        regionX = x;
        regionY = y;
        region = data;
    }

    /** 51: the farm's tile ids and two values. */
    public static void setTiles(int count, short[] ids, int a, int b) {
        tileCount = count;
        tileIds = ids;
        tileA = a;
        tileB = b;
    }

    /** Marks the farm as being entered and forgets the old map. */
    public static void resetState() {
        busy = 1;
        region = null;
        tileIds = new short[0];
        tileCount = 0;
    }

    /** Forgets everything (logout). */
    public static void clear() {
        cropTypes = entries = new SpriteData[0];
        animalTypes = new Vector();
        items = extraItems = new Vector();
        frames = new FrameRect[0];
        images = new Image[0];
        busy = 0;
        resetState();
        busy = 0;
    }

    /** The animal type with this id (PlayerData2.kind), or null. */
    public static PlayerData2 getAnimal(int type) {
        for (int i = 0; i < animalTypes.size(); i++) {
            PlayerData2 a = (PlayerData2) animalTypes.elementAt(i);
            if (a.kind == type) {
                return a;
            }
        }
        return null;
    }

    public static PlayerData2 get(byte type) {
        return getAnimal(type);
    }

    public static PlayerData2 getPlayerData(int type) {
        return getAnimal(type);
    }

    public static PlayerData2 getUnit(int type) {
        return getAnimal(type);
    }

    /** The crop type with this id (SpriteData.typeId), or null. */
    public static SpriteData findCrop(int id) {
        for (int i = 0; i < cropTypes.length; i++) {
            if (cropTypes[i].typeId == id) {
                return cropTypes[i];
            }
        }
        return null;
    }

    public static SpriteData getCrop(int id) {
        return findCrop(id);
    }

    public static SpriteData getItem(int id) {
        return findCrop(id);
    }

    /** The tool at this index of items. */
    public static ImageEntry getTool(int index) {
        return (ImageEntry) items.elementAt(index);
    }
}
