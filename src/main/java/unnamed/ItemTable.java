package unnamed;

import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * BaseCanvas name of the item catalogue {@link ItemRegistry}: the same tables under the BC names (items = icons,
 * parts = frameRegions = regions, infos = effects; set by ItemRegistry's loaders) and delegates. Where BC code wants
 * its own object types (SpriteObject, FarmItem, Animation) they are built once from the ItemRegistry records.
 */
public class ItemTable {

    public static ItemInfo4[] items = ItemRegistry.icons;
    public static ItemInfo4[] icons = ItemRegistry.icons;
    public static ItemInfo4[] parts = ItemRegistry.regions;
    public static ItemInfo4[] frameRegions = ItemRegistry.regions;
    public static ItemInfo4[] infos = ItemRegistry.effects;
    private static Hashtable made = new Hashtable();

    public static void loadItems(byte[] data) {
        ItemRegistry.setPrimary(data);
    }

    public static void loadShops(byte[] data) {
        ItemRegistry.setSecondary(data);
    }

    public static void loadCards(byte[] data) {
        ItemRegistry.setTertiary(data);
    }

    public static void loadIcons(byte[] data) {
        ItemRegistry.applyBytes(data);
    }

    public static void loadStats(byte[] data) {
        ItemRegistry.applyExtra(data);
    }

    public static void addEntry(ItemEntry entry) {
        ItemRegistry.addEntry(entry);
    }

    public static void setRegions(Vector list, short a, short b, short c, short d, short e) {
        ItemRegistry.addEntries(list, a, b, c, d, e);
    }

    /** The catalogue entry id as a BC sprite object (ItemSprite): spriteId = icon, width = animation id, height = id. */
    public static SpriteObject getItem(short id) {
        Object key = "o" + id;
        ItemSprite o = (ItemSprite) made.get(key);
        DrawableBase d = ItemRegistry.findItem(id);
        if (o == null && d != null) {
            o = new ItemSprite();
            o.spriteId = d.baseY;
            o.height = id;
            o.width = d instanceof ItemInfo5 ? d.baseY : d.baseX;
            o.level = d.flags;
            o.label = d.label;
            o.regionIndex = d instanceof RegionSprite2 ? ((RegionSprite2) d).spriteIndex : -1;
            o.position = d.offsets;
            made.put(key, o);
        }
        return o;
    }

    public static SpriteObject getSprite(short id) {
        return getItem(id);
    }

    public static SpriteObject findItem(short id) {
        return getItem(id);
    }

    public static SpriteObject find(int id) {
        return getItem((short) id);
    }

    /** The map object id (ItemRegistry.findFarm) as a BC FarmItem, or null. */
    public static FarmItem getItem(int id) {
        Object key = "f" + id;
        FarmItem f = (FarmItem) made.get(key);
        FarmData d = ItemRegistry.findFarm(id);
        if (f == null && d != null) {
            f = new FarmItem();
            f.kind = d.kind;
            f.cost = d.level;
            f.level = d.stage;
            f.sellPrice = d.price;
            f.income = d.count;
            f.quantity = d.span;
            f.count = d.time;
            f.name = d.name;
            f.items = d.items;
            made.put(key, f);
        }
        return f;
    }

    /** The frames of item id (ItemRegistry.getItem) as a BC Animation: frameIndices and offsets. */
    public static Animation getAnimation(short id) {
        Object key = "a" + id;
        Animation a = (Animation) made.get(key);
        ItemInfo5 info = ItemRegistry.getItem(id);
        if (a == null && info != null) {
            a = new Animation();
            a.frameIndices = info.frames;
            a.offsetsX = info.offsetX;
            a.offsetsY = info.offsetY;
            a.height = id;
            a.level = info.level;
            a.value = info.value;
            a.label = info.name;
            made.put(key, a.bind());
        }
        return a;
    }

    public static SpriteData3 getSheet(int id) {
        return ItemRegistry.getSprite(id);
    }

    public static Image getImage(int id) {
        return ItemRegistry.getImage(id);
    }

    public static Image getIcon(short id) {
        return ItemRegistry.getImage(id);
    }

    public static boolean isProtectedType(int type) {
        return ItemRegistry.isRestricted(type);
    }

    public static String getLevel(SpriteObject item) {
        return item == null || item.label == null ? "" : item.label;
    }

    public static void drawIcon(Graphics g, int index, int x, int y, int anchor) {
        ItemRegistry.drawIcon(g, index, x, y, anchor);
    }

    public static void drawItem(Graphics g, int id, int x, int y, int anchor) {
        ItemRegistry.drawItem(g, id, x, y, anchor);
    }

    public static void draw(Graphics g, int sheet, int sx, int sy, int w, int h, int x, int y, int transform, int anchor) {
        ItemRegistry.drawSpriteRegion(g, sheet, sx, sy, w, h, x, y, transform, anchor);
    }

    public static void drawRegion(Graphics g, int sheet, int sx, int sy, int w, int h, int x, int y, int transform, int anchor) {
        ItemRegistry.drawSpriteRegion(g, sheet, sx, sy, w, h, x, y, transform, anchor);
    }

    public static DataInputStream openRecord(String name) {
        return ItemRegistry.openRecord(name);
    }

    public static void clearCache() {
        ItemRegistry.clearCache();
    }

    /** Empties the catalogue (ItemRegistry.reset). */
    public static void reset() {
        ItemRegistry.reset();
    }

    /** Drops the BC objects built so far and re-reads the tables; ItemRegistry's loaders call it. */
    static void sync() {
        made.clear();
        items = icons = ItemRegistry.icons;
        parts = frameRegions = ItemRegistry.regions;
        infos = ItemRegistry.effects;
    }
}
