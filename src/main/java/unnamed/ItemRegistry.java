package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * The all-static item and sprite catalogue of the BaseScreen family (BC name: ItemTable), filled by the catalogue
 * messages that TileMessageHandler (BC: WorldPacketHandler) reads. Big-endian DataInputStream formats, s = int16,
 * b = int8, i = int32, utf = writeUTF:
 * <pre>
 * -16 applyBytes (BC loadIcons), region tables, repeated to the end of the body:
 *     b table (0 icons, 1 animation frames, 2 effects), s n, n x (s sheetId, s x, s y, s w, s h)   (in unscaled px)
 *     table 0: icons (BC items); 1: regions = frames (BC parts, frameRegions); 2: effects = entries (BC infos).
 * -41 setPrimary (BC loadItems): s n, n x (s id, b kind, ...):
 *     kind 0 item (ItemInfo5): b type, b gender, b category, b level, utf name, utf text0, utf text1, i coin price,
 *            i gold price, s baseX (-2 = not sold in the shop, else the item id), s effectId, s value (duration),
 *            b m, m x (s regionIndex, b offsetX, b offsetY)          (icon = icons[id])
 *     kind 1 worn part (RegionSprite2): s baseX (ItemInfo5 id giving its frames), s sheetId, b type, utf name
 *     kind 2 map object (FarmData, findFarm): b kind, s level (effect index), s stage, s price, s count, s stock,
 *            i time, utf name
 * -40 setSecondary (BC loadShops): s n, n x (s id, b kind, s level, i price, utf label)   -> shopItems (ShopItem)
 * -37 setTertiary (BC loadCards): s n, n x (s id, s sheetId, b m, m x s regionIndex)      -> getAnimation (SpriteData3)
 * -15 applyExtra (BC loadStats): b n, n x b type: item types that cannot be taken off or sold (isRestricted)
 * -14 addEntry: s imageId, s version, us len, len bytes PNG, [s unused]: image imageId (getImage, sheets); cached in RMS
 * -11 addEntries (BC setRegions): the (id, version) pairs of the images the server has and five shorts, kept as is.
 * </pre>
 * Sheets (getSprite, loadSheet, getImageSet ...) and images (getImage) share one id space: a sheet's image is
 * getImage(id). Images not yet received come from the RMS cache ("i" + id), else from the open archive (ResourceArchive).
 */
public class ItemRegistry {

    /** Catalogue items (ItemInfo5) by id, and the worn parts (RegionSprite2) by id: findItem looks in both. */
    public static ItemInfo5[] items = new ItemInfo5[0];
    public static DrawableBase[] parts = new DrawableBase[0];
    public static ItemInfo4[] icons = new ItemInfo4[0];
    public static ItemInfo4[] regions = new ItemInfo4[0];
    public static ItemInfo4[] frames = regions;
    public static ItemInfo4[] effects = new ItemInfo4[0];
    public static ItemInfo4[] entries = effects;
    public static ItemInfo4[] sprites = icons;
    /** Shop records (ShopItem). */
    public static Vector shopItems = new Vector();
    public static Hashtable farms = new Hashtable();
    public static Hashtable animations = new Hashtable();
    public static Hashtable images = new Hashtable();
    public static Hashtable sheets = new Hashtable();
    /** Image versions the server announced (id to version), and the five values of -11. */
    public static Hashtable versions = new Hashtable();
    public static short[] params = new short[5];
    public static byte[] restrictedTypes = new byte[0];

    private static DataInputStream in(byte[] data) {
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    /** -16: the region tables. */
    public static void applyBytes(byte[] data) {
        try {
            DataInputStream in = in(data);
            while (in.available() > 0) {
                int table = in.readByte();
                ItemInfo4[] t = new ItemInfo4[in.readShort()];
                for (int i = 0; i < t.length; i++) {
                    t[i] = new ItemInfo4(i, in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort());
                }
                if (table == 0) {
                    icons = sprites = t;
                } else if (table == 1) {
                    regions = frames = t;
                } else {
                    effects = entries = t;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ItemTable.sync();
    }

    /** -41: items, worn parts and map objects. */
    public static void setPrimary(byte[] data) {
        try {
            DataInputStream in = in(data);
            int n = in.readShort();
            Vector list = new Vector();
            int max = 0;
            for (int i = 0; i < n; i++) {
                short id = in.readShort();
                byte kind = in.readByte();
                if (kind == 2) {
                    FarmData f = new FarmData();
                    f.id = id;
                    f.kind = in.readByte();
                    f.level = in.readShort();
                    f.stage = in.readShort();
                    f.price = in.readShort();
                    f.count = in.readShort();
                    f.span = in.readShort();
                    f.time = in.readInt();
                    f.name = in.readUTF();
                    farms.put(new Integer(id), f);
                    continue;
                }
                DrawableBase d;
                if (kind == 0) {
                    ItemInfo5 it = new ItemInfo5();
                    it.id = id;
                    it.type = in.readByte();
                    it.gender = in.readByte();
                    it.category = in.readByte();
                    it.level = in.readByte();
                    it.name = in.readUTF();
                    it.texts = new String[] { in.readUTF(), in.readUTF() };
                    it.prices = new int[] { in.readInt(), in.readInt() };
                    short baseX = in.readShort();
                    it.effectId = in.readShort();
                    it.value = in.readShort();
                    int m = in.readByte();
                    it.frames = new short[m];
                    it.offsetX = new byte[m];
                    it.offsetY = new byte[m];
                    for (int k = 0; k < m; k++) {
                        it.frames[k] = in.readShort();
                        it.offsetX[k] = in.readByte();
                        it.offsetY[k] = in.readByte();
                    }
                    it.bind();
                    it.baseX = baseX;
                    it.frameIndex = id;
                    d = it;
                } else {
                    RegionSprite2 p = new RegionSprite2();
                    p.baseX = in.readShort();
                    p.spriteIndex = in.readShort();
                    p.flags = in.readByte();
                    p.label = in.readUTF();
                    p.baseY = id;
                    p.frameIndex = id;
                    d = p;
                }
                list.addElement(d);
                max = Math.max(max, id);
            }
            ItemInfo5[] all = new ItemInfo5[Math.max(max + 1, items.length)];
            DrawableBase[] worn = new DrawableBase[Math.max(max + 1, parts.length)];
            System.arraycopy(items, 0, all, 0, items.length);
            System.arraycopy(parts, 0, worn, 0, parts.length);
            for (int i = 0; i < list.size(); i++) {
                DrawableBase d = (DrawableBase) list.elementAt(i);
                if (d instanceof ItemInfo5) {
                    all[d.baseY] = (ItemInfo5) d;
                } else {
                    worn[d.baseY] = d;
                }
            }
            items = all;
            parts = worn;
            ItemTable.sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** -40: the shop records. */
    public static void setSecondary(byte[] data) {
        try {
            DataInputStream in = in(data);
            Vector v = new Vector();
            for (int n = in.readShort(); n > 0; n--) {
                ShopItem s = new ShopItem();
                s.id = in.readShort();
                s.kind = in.readByte();
                s.level = in.readShort();
                s.price = in.readInt();
                s.label = in.readUTF();
                v.addElement(s);
            }
            shopItems = v;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** -37: the effect animations. */
    public static void setTertiary(byte[] data) {
        try {
            DataInputStream in = in(data);
            for (int n = in.readShort(); n > 0; n--) {
                SpriteData3 a = new SpriteData3();
                a.flags = in.readShort();
                short sheet = in.readShort();
                int m = in.readByte();
                a.frames = new FrameRegion[m];
                a.data = new byte[m];
                for (int k = 0; k < m; k++) {
                    short r = in.readShort();
                    a.frames[k] = r >= 0 && r < regions.length ? regions[r] : new ItemInfo4(r, sheet, 0, 0, 0, 0);
                    a.data[k] = (byte) k;
                }
                a.image = getImage(sheet);
                a.points = new ImageData[] { null };
                animations.put(new Integer(a.flags), a);
                animations.put("s" + a.flags, new Integer(sheet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** -15: the restricted item types. */
    public static void applyExtra(byte[] data) {
        try {
            DataInputStream in = in(data);
            byte[] t = new byte[in.readByte()];
            in.readFully(t);
            restrictedTypes = t;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** -14: one image (entry.itemId, PNG in entry.data), kept in memory and in the RMS cache. */
    public static void addEntry(ItemEntry entry) {
        try {
            images.put(new Integer(entry.itemId), Image.createImage(entry.data, 0, entry.data.length));
            sheets.remove(new Integer(entry.itemId));
            MathUtil.saveRecord("i" + entry.itemId, entry.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** -11: the image versions and the five values. */
    public static void addEntries(Vector list, short a, short b, short c, short d, short e) {
        for (int i = 0; i < list.size(); i++) {
            ItemEntry en = (ItemEntry) list.elementAt(i);
            versions.put(new Integer(en.itemId), new Integer(en.quantity));
        }
        params = new short[] { a, b, c, d, e };
    }

    // ---- items

    /** The catalogue entry with this id as stored (an ItemInfo5 or a worn part), or null. */
    public static DrawableBase findItem(int id) {
        if (id >= 0 && id < items.length && items[id] != null) {
            return items[id];
        }
        return id >= 0 && id < parts.length ? parts[id] : null;
    }

    public static DrawableBase getDrawable(int id) {
        return findItem(id);
    }

    public static DrawableBase find(int id) {
        return findItem(id);
    }

    /** The item describing this id: the entry itself, or for a worn part the item its baseX names; null if none. */
    public static ItemInfo5 getItem(short id) {
        DrawableBase d = findItem(id);
        if (d != null && !(d instanceof ItemInfo5) && d.baseX != id) {
            d = findItem(d.baseX);
        }
        return d instanceof ItemInfo5 ? (ItemInfo5) d : null;
    }

    public static ItemInfo5 getInfo(int id) {
        return getItem((short) id);
    }

    public static ItemInfo5 getFollowerInfo(int id) {
        return getItem((short) id);
    }

    public static String getName(DrawableBase item) {
        return item == null || item.label == null ? "" : item.label;
    }

    /** The level shown after "Cấp" on the own items (DurabilityMenuItem; the chest tab reads the same field). */
    public static String getLabel(DrawableBase item) {
        ItemInfo5 info = item == null ? null : item.baseX >= 0 ? getItem(item.baseX) : item instanceof ItemInfo5 ? (ItemInfo5) item : null;
        return info == null ? "" : String.valueOf(info.level);
    }

    /** The duration of an item, after "Hạn dùng: " (ShopPanel; ZoneButton shows the same field). */
    public static String getInfo(DrawableBase item) {
        ItemInfo5 info = item == null ? null : getItem(item.baseY);
        return info == null ? "" : String.valueOf(info.value);
    }

    /** The item of the first record (Record.id) whose item has this type. */
    public static ItemInfo5 findInfo(Vector records, int type) {
        Record r = findRecordOfType(type, records);
        return r == null ? null : getItem(r.id);
    }

    public static Record findRecordOfType(int type, Vector records) {
        for (int i = 0; records != null && i < records.size(); i++) {
            Record r = (Record) records.elementAt(i);
            ItemInfo5 it = getItem(r.id);
            if (it != null && it.type == type) {
                return r;
            }
        }
        return null;
    }

    /** ShopPanel's form: the record of the worn item of this type. */
    public static Record findRecord(int type, Vector records) {
        return findRecordOfType(type, records);
    }

    public static Record findRecord(Vector records, int id) {
        for (int i = 0; records != null && i < records.size(); i++) {
            Record r = (Record) records.elementAt(i);
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public static FarmData findFarm(int id) {
        return (FarmData) farms.get(new Integer(id));
    }

    /** True for the item types in the -15 list (cannot be taken off or sold). */
    public static boolean isRestricted(int type) {
        for (int i = 0; i < restrictedTypes.length; i++) {
            if (restrictedTypes[i] == type) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWearable(int type) {
        return isRestricted(type);
    }

    // ---- images

    /** Image by id: received, cached in RMS, or an entry of the open archive; null if none. */
    public static Image getImage(int id) {
        Integer key = new Integer(id);
        Image img = (Image) images.get(key);
        if (img == null) {
            try {
                byte[] png = MathUtil.loadRecord("i" + id);
                if (png != null) {
                    img = Image.createImage(png, 0, png.length);
                } else if (ResourceArchive.instance != null) {
                    img = ResourceArchive.loadImage(String.valueOf(id));
                }
            } catch (Exception e) {
                img = null;
            }
            if (img != null) {
                images.put(key, img);
            }
        }
        return img;
    }

    /** Stores an image received by another message (furniture images, S2C -73). */
    public static void setImage(int id, Image img) {
        images.put(new Integer(id), img);
        sheets.remove(new Integer(id));
    }

    public static Image findImage(int id) {
        return getImage(id);
    }

    /** The sheet with this id (its image is getImage(id)); never null, image null while missing. */
    public static SpriteData3 getSprite(int id) {
        Integer key = new Integer(id);
        SpriteData3 s = (SpriteData3) sheets.get(key);
        if (s == null || s.image == null) {
            s = new SpriteData3();
            s.flags = (short) id;
            s.image = getImage(id);
            s.frames = new FrameRegion[0];
            s.data = new byte[0];
            if (s.image != null) {
                sheets.put(key, s);
            }
        }
        return s;
    }

    public static SpriteData3 getItem(int id) {
        return getSprite(id);
    }

    public static SpriteData3 loadSheet(int id) {
        return getSprite(id);
    }

    public static SpriteData3 getImageSet(int id) {
        return getSprite(id);
    }

    public static SpriteData3 lookupSheet(int id) {
        return getSprite(id);
    }

    /** The effect animation with this id (-37), or null. */
    public static SpriteData3 getAnimation(int id) {
        SpriteData3 a = (SpriteData3) animations.get(new Integer(id));
        if (a != null && a.image == null) {
            Integer sheet = (Integer) animations.get("s" + id);
            a.image = getImage(sheet.intValue());
        }
        return a;
    }

    /** Draws the icon region icons[index]. */
    public static void drawIcon(Graphics g, int index, int x, int y, int anchor) {
        if (index >= 0 && index < icons.length && icons[index] != null) {
            icons[index].draw(g, x, y, anchor);
        }
    }

    /** Draws the whole image with this id. */
    public static void drawItem(Graphics g, int id, int x, int y, int anchor) {
        Image img = getImage(id);
        if (img != null) {
            g.drawImage(img, x, y, anchor);
        }
    }

    public static void drawSprite(Graphics g, int id, int x, int y, int anchor) {
        drawItem(g, id, x, y, anchor);
    }

    /** Draws a region (unscaled px) of sheet `sheet`, scaled by Scale.unit. */
    public static void drawSpriteRegion(Graphics g, int sheet, int sx, int sy, int w, int h, int x, int y, int transform, int anchor) {
        Image img = getImage(sheet);
        int u = Scale.unit;
        if (img != null && w > 0 && h > 0 && (sx + w) * u <= img.getWidth() && (sy + h) * u <= img.getHeight()) {
            g.drawRegion(img, sx * u, sy * u, w * u, h * u, transform, x, y, anchor);
        }
    }

    // ---- record stores and reset

    /** The record store "1.8.9" + name as a stream (MathUtil.loadRecord), or null when absent. */
    public static DataInputStream openRecord(String name) {
        byte[] data = MathUtil.loadRecord(name);
        return data == null ? null : in(data);
    }

    public static DataInputStream loadRecord(String name) {
        return openRecord(name);
    }

    /** Deletes every record store of this version (logins, options, cached images). */
    public static void clearRecords() {
        try {
            String[] names = RecordStore.listRecordStores();
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].startsWith("1.8.9")) {
                    RecordStore.deleteRecordStore(names[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Forgets the loaded images and deletes the cached ones. */
    public static void clearCache() {
        try {
            String[] names = RecordStore.listRecordStores();
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].startsWith("1.8.9i")) {
                    RecordStore.deleteRecordStore(names[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        images.clear();
        sheets.clear();
    }

    /** Empties the catalogue (before connecting to a server). */
    public static void reset() {
        items = new ItemInfo5[0];
        parts = new DrawableBase[0];
        icons = sprites = regions = frames = effects = entries = new ItemInfo4[0];
        shopItems = new Vector();
        farms.clear();
        animations.clear();
        images.clear();
        sheets.clear();
        versions.clear();
        restrictedTypes = new byte[0];
        ItemTable.sync();
    }
}
