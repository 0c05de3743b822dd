// Stand-in for the game's server (not part of the client): the item catalogue sent to the client at login.
package stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A small item catalogue (layouts: ItemRegistry's top comment): one generated image sheet (-14), the icon and frame
 * region tables (-16, one 16x16 cell per item id) and the items (-41), a few per character part and gender, so that
 * character creation (GameScreen: hair 50, face 30, shirt 20, trousers 10, hand id 4) and the shop have choices.
 */
public final class Catalog {
    public static final int SHEET = 1000;
    public static final int TYPE_BODY = 0, TYPE_PANTS = 10, TYPE_SHIRT = 20, TYPE_FACE = 30, TYPE_HAIR = 50;
    /** The hand every new character wears (GameScreen adds item 4). */
    public static final int HAND = 4;

    /** One catalogue item: id, type, gender (0 both, 1 male, 2 female), name, price in xu, duration ("Hạn dùng"). */
    public static final class Item {
        public final int id, type, gender, price, days;
        public final String name;

        Item(int id, int type, int gender, String name, int price) {
            this.id = id;
            this.type = type;
            this.gender = gender;
            this.name = name;
            this.price = price;
            this.days = 7 * (1 + id % 4);
        }
    }

    public static final List<Item> ITEMS = new ArrayList<Item>();
    /** The named items (not the unnamed type-99 fillers): the wheel's item prizes and the fish. */
    public static final List<Item> NAMED = new ArrayList<Item>();
    /** House furniture: ids FURNITURE_ID.. (map objects the house screen places). */
    public static final int FURNITURE_ID = 200;
    public static final String[] FURNITURE = {"Bàn", "Ghế", "Tủ"};

    static {
        add(HAND, TYPE_BODY, 0, "Tay", 0);
        String[] colours = {"đen", "nâu", "vàng"};
        for (int g = 1; g <= 2; g++) {
            int o = (g - 1) * 3;
            for (int k = 0; k < 3; k++) {
                add(10 + o + k, TYPE_HAIR, g, colours[k], 100 * k);
                add(30 + o + k, TYPE_SHIRT, g, new String[] {"trắng", "xanh", "đỏ"}[k], 150 * k);
                add(40 + o + k, TYPE_PANTS, g, new String[] {"xanh", "đen", "kaki"}[k], 120 * k);
            }
            add(20 + (g - 1) * 2, TYPE_FACE, g, "vui", 0);
            add(21 + (g - 1) * 2, TYPE_FACE, g, "hiền", 50);
        }
        add(24, TYPE_FACE, 0, "ngầu", 80);
        // the client's item table is dense (ShopPanel.collectItems reads every id): unused ids, not on sale
        for (int id = 0, top = max(); id < top; id++) if (item(id) == null) add(id, 99, 0, "", 0);
    }

    private static void add(int id, int type, int gender, String name, int price) {
        Item it = new Item(id, type, gender, name, price);
        ITEMS.add(it);
        if (type != 99) NAMED.add(it);
    }

    /** The price in luong of an item on sale (1 luong per 50 xu, at least 1); 0 when not on sale. */
    public static int goldPrice(Item it) {
        return it.price > 0 ? Math.max(1, it.price / 50) : 0;
    }

    public static Item item(int id) {
        for (Item it : ITEMS) if (it.id == id) return it;
        return null;
    }

    /** A starting outfit for the gender: the hand and the first hair, face, shirt and trousers. */
    public static List<Short> starter(int gender) {
        List<Short> r = new ArrayList<Short>();
        r.add((short) HAND);
        for (int t : new int[] {TYPE_PANTS, TYPE_SHIRT, TYPE_FACE, TYPE_HAIR})
            for (Item it : ITEMS)
                if (it.type == t && (it.gender == gender || it.gender == 0)) { r.add((short) it.id); break; }
        return r;
    }

    /** The catalogue messages, in the order the client needs them (image, regions, items). */
    public static void send(Session s) {
        s.send(image());
        s.send(regions());
        s.send(items());
    }

    static int max() {
        int m = 0;
        for (Item it : ITEMS) m = Math.max(m, it.id);
        return m;
    }

    /** -16: table 0 (icons), 1 (frames) and 2 (shown images, as of a caught fish), entry i = the 16x16 cell of item id i. */
    static Msg regions() {
        Msg m = new Msg(-16);
        int n = max() + 1;
        for (int table = 0; table < 3; table++) {
            m.b(table).s(n);
            for (int i = 0; i < n; i++) m.s(SHEET).s((i % 16) * 16).s((i / 16) * 16).s(16).s(16);
        }
        return m;
    }

    /** -41: the items (kind 0), each with its duration and one frame (region index = its id). */
    static Msg items() {
        Msg m = new Msg(-41).s(ITEMS.size() + FURNITURE.length);
        for (Item it : ITEMS) {
            m.s(it.id).b(0).b(it.type).b(it.gender).b(0).b(0).utf(it.name).utf("").utf("")
                    .i(it.price).i(goldPrice(it)).s(it.price > 0 ? it.id : -2).s(-1).s(it.days).b(1).s(it.id).b(-8).b(offsetY(it.type));
        }
        // house furniture (kind 2, FarmData): b kind, s image, s stage, s price, s offX, s offY, i time, utf name
        for (int i = 0; i < FURNITURE.length; i++)
            m.s(FURNITURE_ID + i).b(2).b(0).s(FURNITURE_ID + i).s(0).s(200 + 100 * i).s(0).s(0).i(0).utf(FURNITURE[i]);
        return m;
    }

    /** -40: the furniture shop's records (kind 2, GameController.showShop): s id, b kind, s icon, i price, utf name. */
    static Msg furnitureShop() {
        Msg m = new Msg(-40).s(FURNITURE.length);
        for (int i = 0; i < FURNITURE.length; i++)
            m.s(FURNITURE_ID + i).b(2).s(i).i(Extras.price(FURNITURE_ID + i)).utf(FURNITURE[i]);
        return m;
    }

    /** Where a part's 16x16 cell sits above the avatar's feet. */
    static int offsetY(int type) {
        return type == TYPE_PANTS ? -16 : type == TYPE_SHIRT ? -30 : type == TYPE_FACE ? -44 : type == TYPE_HAIR ? -52 : -26;
    }

    /** -14: the sheet image, one coloured cell per item id (colour by type). */
    static Msg image() {
        byte[] png = png();
        return new Msg(-14).s(SHEET).s(1).s(png.length).raw(png);
    }

    private static byte[] png;

    private static synchronized byte[] png() {
        if (png != null) return png;
        int n = max() + 1;
        BufferedImage img = new BufferedImage(256, ((n + 15) / 16) * 16, BufferedImage.TYPE_INT_ARGB);
        for (Item it : ITEMS) { // pixels set directly: a Graphics2D would want a display (DISPLAY naming a gone one fails)
            int rgb = Color.HSBtoRGB((it.type / 60f + it.id * 0.07f) % 1f, 0.6f, 0.9f);
            for (int y = 0; y < 12; y++)
                for (int x = 0; x < 12; x++) img.setRGB((it.id % 16) * 16 + 2 + x, (it.id / 16) * 16 + 2 + y, rgb);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        } catch (Exception e) {
            png = new byte[0];
        }
        return png;
    }
}
