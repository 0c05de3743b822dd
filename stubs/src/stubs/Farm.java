// Stand-in for the game's server (not part of the client): one player's farm and the farm commands.
package stubs;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A farm: plots with crops, animals, seeds, tools and produce in store, and the farm account ("TK Nông trại", the
 * client's balance 1). Answers the farm commands of FarmNetwork2 with the layouts ServerMessageHandler2 reads: 55/56 crop,
 * animal and tool data (with -14 images of the animals, buildings and products), 60 store lists, 61 snapshot, 62 bought,
 * 63 sold, 64 planted, 65 item used, 66 harvested, 67 caught, 69 land price, 70 land bought, 71 animal bought, 73 animal
 * sold, 74 product collected, 78 one plot, 79 one animal. A planted plot is dry until watered and dries again after
 * DRY_MINUTES; a hungry animal makes one product when fed.
 */
public final class Farm {
    static final int MAX_PLOTS = 48;
    /** Crops 1..6: grow hours, price in farm xu and in luong; produce id = crop id, sold for UNIT_PRICE each. */
    static final String[] CROP_NAME = {"", "Cà rốt", "Bắp cải", "Cà chua", "Dưa hấu", "Lúa", "Hoa hồng"};
    static final int[] GROW_HOURS = {0, 1, 2, 3, 4, 5, 6};
    static final int[] SEED_PRICE = {0, 20, 30, 40, 60, 80, 100};
    static final int[] UNIT_PRICE = {0, 8, 12, 16, 24, 32, 40};
    /** Produce per harvest. */
    static final int YIELD = 5;
    /** Tool 111 fertilizer (used on a plot), price in farm xu; 100 is water (free). */
    static final int FERTILIZER = 111, FERTILIZER_PRICE = 50, WATER = 100;

    /** Animals 50 hen (flags 1: barn, fed by thrown grain), 51 cow (2: pen), 52 guard dog (3): name, price in farm xu
     * (luong: a tenth), product sold for PRODUCT_PRICE each; the product's id is the animal's. */
    static final int HEN = 50, COW = 51, DOG = 52;
    static final String[] ANIMAL_NAME = {"Gà", "Bò", "Chó"};
    static final int[] ANIMAL_FLAGS = {1, 2, 3};
    static final int[] ANIMAL_PRICE = {100, 300, 200};
    static final int[] PRODUCT_PRICE = {10, 30, 0};
    /** Grain 112 (hens), price in farm xu; images sent with -14: animal 1100 + i, building 1110 + i, product 1120 + i. */
    static final int GRAIN = 112, GRAIN_PRICE = 5, IMAGE = 1100;
    static final int DRY_MINUTES = 30;
    /** A farm minute lasts one real second, so that a crop ripens (1 to 6 farm hours) while one plays. */
    static final long MINUTE = 1000L;
    /** Animal slots (the unit id is the slot; -1 sold): type, hungry, products waiting, bought at. */
    final int[] animal = new int[16], products = new int[16];
    final boolean[] hungry = new boolean[16];
    final long[] boughtAt = new long[16];
    int animals;
    int plots = 6;
    /** A plot was asked for in farm xu without enough: the money exchange opens after the farm's refresh (61). */
    boolean offerExchange;
    /** Farm account (client balance 1). */
    int money = 500;
    final byte[] crop = new byte[MAX_PLOTS];
    final long[] plantedAt = new long[MAX_PLOTS];
    /** Last watered (0 never): dry after DRY_MINUTES (the plot record's "watered" flag, dry ground on the client). */
    final long[] wateredAt = new long[MAX_PLOTS];
    final boolean[] fertilized = new boolean[MAX_PLOTS];
    /** Harvested by the owner (100: the client shows stubble) or stolen from (20). */
    final int[] taken = new int[MAX_PLOTS];
    final Map<Integer, Integer> seeds = new LinkedHashMap<Integer, Integer>();
    final Map<Integer, Integer> produce = new LinkedHashMap<Integer, Integer>();
    final Map<Integer, Integer> tools = new LinkedHashMap<Integer, Integer>();

    Farm() {
        java.util.Arrays.fill(crop, (byte) -1);
        seeds.put(1, 5);
        tools.put(FERTILIZER, 2);
    }

    /** For tests: plots owned, seeds of a crop in store, farm money, and a crop planted `minutes` earlier. */
    public int plots() { return plots; }
    public int seedCount(int id) { return seeds.containsKey(id) ? seeds.get(id) : 0; }
    public int money() { return money; }
    public void age(int plot, int minutes) { plantedAt[plot] -= minutes * MINUTE; wateredAt[plot] -= minutes * MINUTE; }
    public void addSeeds(int id, int n) { add(seeds, id, n); }
    public void ripe(int p, int c) { crop[p] = (byte) c; plantedAt[p] = System.currentTimeMillis() - GROW_HOURS[c] * 60 * MINUTE; taken[p] = 0; }
    /** For tests: 6 empty plots, no seeds nor produce, `farmMoney` in the farm account. */
    public void reset(int farmMoney) {
        plots = 6;
        money = farmMoney;
        java.util.Arrays.fill(crop, (byte) -1);
        java.util.Arrays.fill(taken, 0);
        seeds.clear();
        produce.clear();
        animals = 0;
    }

    private boolean dry(int p) {
        return crop[p] != -1 && System.currentTimeMillis() - wateredAt[p] > DRY_MINUTES * MINUTE;
    }

    static boolean handles(int cmd) {
        return cmd == 54 || cmd == 55 || cmd == 56 || (cmd >= 60 && cmd <= 75);
    }

    /** S2C 55: crops (SpriteData), the dog (PlayerData2), tools (ImageEntry), no extras; S2C 56: one frame on one image. */
    static void sendData(World w, Account to) {
        Msg m = new Msg(55).b(CROP_NAME.length - 1);
        for (int c = 1; c < CROP_NAME.length; c++) {
            m.s(c).utf(CROP_NAME[c]).utf("Trồng " + GROW_HOURS[c] + " giờ").s(GROW_HOURS[c]).s(24)
                    .s(SEED_PRICE[c]).s(Math.max(1, SEED_PRICE[c] / 20)).s(YIELD).s(UNIT_PRICE[c]).b(8);
            for (int k = 0; k < 8; k++) m.s((c - 1) * 8 + k); // frames 0-5 growing, 6 withered or harvested, 7 icon
        }
        m.b(ANIMAL_NAME.length); // b kind, b rows, b flags, i hours, i xu, i luong, s icon, s product price, s product image, s building image, 3 s images, 3 x 12 b rows, utf, utf
        for (int k = 0; k < ANIMAL_NAME.length; k++) {
            m.b(HEN + k).b(1).b(ANIMAL_FLAGS[k]).i(1).i(ANIMAL_PRICE[k]).i(ANIMAL_PRICE[k] / 10).s(0).s(PRODUCT_PRICE[k])
                    .s(ANIMAL_FLAGS[k] == 3 ? -1 : IMAGE + 20 + k).s(ANIMAL_FLAGS[k] == 3 ? -1 : IMAGE + 10 + k)
                    .s(IMAGE + k).s(IMAGE + k).s(IMAGE + k).raw(new byte[36]).utf(ANIMAL_NAME[k]).utf(k == 2 ? "Giữ nhà" : "Cho sản phẩm khi được cho ăn");
        }
        m.b(2).s(0).utf("Phân bón").s(FERTILIZER).s(FERTILIZER_PRICE).s(1).b(1).b(0).b(2);
        m.s(0).utf("Thóc").s(GRAIN).s(GRAIN_PRICE).s(1).b(1).b(1).b(5).b(0); // thrown to the hens (offsets: hens, feed)
        w.sendTo(to, m);
        int[][] look = {{14, 12, 0xFFF4F4F4}, {26, 18, 0xFF8B5A2B}, {18, 12, 0xFF777777}, {40, 32, 0xFFB03A2E}, {40, 24, 0xFF9C7A3C},
                {8, 10, 0xFFFFF3C0}, {8, 10, 0xFFFFFFFF}}; // hen, cow, dog; barn, pen; egg, milk
        for (int k = 0; k < look.length; k++) {
            byte[] img = png(look[k][0], look[k][1], look[k][2]);
            w.sendTo(to, new Msg(-14).s(IMAGE + (k < 3 ? k : k < 5 ? 10 + k - 3 : 20 + k - 5)).s(1).s(img.length).raw(img));
        }
        byte[] png = png();
        Msg f = new Msg(56).s(8 * (CROP_NAME.length - 1)); // one 16 x 16 cell per crop (row) and frame (column)
        for (int c = 1; c < CROP_NAME.length; c++)
            for (int k = 0; k < 8; k++) f.s(0).s(k * 16).s((c - 1) * 16).s(16).s(16);
        w.sendTo(to, f.b(1).s(png.length).raw(png));
    }

    private static byte[] png;

    /** The crops' sheet: per crop a row of 8 cells, a plant growing in frames 0-5 (its fruit's colour from 3), 6 stubble, 7 the fruit. */
    private static synchronized byte[] png() {
        if (png != null) return png;
        int[] fruit = {0, 0xFFFF8C1A, 0xFF9ED36A, 0xFFE0301E, 0xFF2E7D32, 0xFFE8C547, 0xFFE84A8A};
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(128, 16 * (CROP_NAME.length - 1), java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int c = 1; c < CROP_NAME.length; c++)
            for (int k = 0; k < 8; k++)
                for (int y = 0; y < 16; y++)
                    for (int x = 0; x < 16; x++) {
                        int h = k == 6 ? 3 : k == 7 ? 12 : 2 + k * 2, dx = Math.abs(x - 8), rgb = 0;
                        if (y >= 16 - h && dx <= (k == 7 ? 5 : 1 + k / 2)) rgb = k == 6 ? 0xFF8B6B3A : k >= 3 && y < 16 - h + 4 || k == 7 ? fruit[c] : 0xFF3C9A2A;
                        img.setRGB(k * 16 + x, (c - 1) * 16 + y, rgb);
                    }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            png = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png;
    }

    /** A w x h PNG of one colour with a dark outline (pixels set directly: no display needed). */
    static byte[] png(int w, int h, int argb) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    img.setRGB(x, y, argb == 0 ? 0 : x == 0 || y == 0 || x == w - 1 || y == h - 1 ? 0xFF303030 : argb);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** S2C 60: seeds in store, produce in store, farm money, shop level and slots, tools, item products (none). */
    void sendLists(World w, Account to) {
        Msg m = new Msg(60).b(seeds.size());
        for (Map.Entry<Integer, Integer> e : seeds.entrySet()) m.b(e.getKey()).s(e.getValue());
        m.b(produce.size());
        for (Map.Entry<Integer, Integer> e : produce.entrySet()) m.b(e.getKey()).s(e.getValue());
        m.i(money).b(1).b(MAX_PLOTS);
        m.b(tools.size());
        for (Map.Entry<Integer, Integer> e : tools.entrySet()) m.s(e.getKey()).s(e.getValue());
        m.b(0);
        w.sendTo(to, m);
    }

    /** S2C 61: i owner, b plots, plot records, b units (the dog or none), b extra columns at the fence, b extra columns at the pond. */
    void sendFarm(World w, Account to, Account owner) {
        Msg m = new Msg(61).i(owner.id).b(plots);
        for (int p = 0; p < plots; p++) {
            m.b(crop[p]);
            if (crop[p] != -1) plot(m, p);
        }
        m.b(animals);
        for (int k = 0; k < animals; k++) {
            m.b(animal[k]);
            if (animal[k] != -1) unit(m, k);
        }
        m.b(1).b(2);
        w.sendTo(to, m);
    }

    /** Plot record: s growTime (minutes since planting), b water, b stealCount, z needs water, z stealable, z fertilizer. */
    private void plot(Msg m, int p) {
        m.s(minutes(p)).b(dry(p) ? 20 : 100).b(taken[p]).z(dry(p)).z(ripe(p) && taken[p] == 0).z(fertilized[p]);
    }

    /** Animal record: i minutes since bought, b health, b 0, b products waiting, z hungry, z sick, z flu. */
    private void unit(Msg m, int k) {
        m.i((int) Math.min(Integer.MAX_VALUE, (System.currentTimeMillis() - boughtAt[k]) / MINUTE)).b(100).b(0).b(products[k])
                .z(hungry[k]).z(false).z(false);
    }

    private int slot(int id) {
        return id >= 0 && id < animals && animal[id] != -1 ? id : -1;
    }

    /** Farm xu paid for one unit of produce `id` (a crop or an animal's product). */
    private static int unitPrice(int id) {
        return id >= 1 && id < UNIT_PRICE.length ? UNIT_PRICE[id] : id >= HEN && id <= DOG ? PRODUCT_PRICE[id - HEN] : 0;
    }

    private int minutes(int p) {
        return crop[p] == -1 ? 0 : (int) Math.min(Short.MAX_VALUE, (System.currentTimeMillis() - plantedAt[p]) / MINUTE);
    }

    public boolean ripe(int p) {
        return crop[p] > 0 && crop[p] < GROW_HOURS.length && taken[p] < 100 && minutes(p) >= GROW_HOURS[crop[p]] * 60;
    }

    private void sendPlot(World w, Account to, int p) {
        Msg m = new Msg(78).b(p).b(crop[p]);
        if (crop[p] == -1) m.s(0).b(0).b(0).z(false).z(false).z(false); else plot(m, p);
        w.sendTo(to, m);
    }

    /** S2C 75: i xu (balance 0), i farm account (balance 1), utf text. */
    private void money(World w, Account a, String text) {
        w.sendTo(a, new Msg(75).i(a.money).i(money).utf(text));
    }

    private static void say(World w, Account a, String text) {
        w.notice(a, text);
    }

    private Farm of(World w, int farmId) {
        Account o = w.account(farmId);
        return o == null ? this : o.farm;
    }

    private static void add(Map<Integer, Integer> store, int id, int n) {
        int left = (store.containsKey(id) ? store.get(id) : 0) + n;
        if (left > 0) store.put(id, left); else store.remove(id);
    }

    /** Handles a farm command of a (whose own farm is this). */
    void handle(World w, Account a, Msg m) throws IOException {
        switch (m.cmd) {
            case 54: case 55: case 56: sendFarm(w, a, a); return;
            case 60: sendLists(w, a); return;
            case 61: { // enter / refresh the farm of i owner (from outside the farm: the place is opened first)
                Account o = w.account(m.ri());
                if (o == null) o = a;
                if (w.placeOf(a) != Ids.PLACE_FARM) w.openPlace(a, Ids.PLACE_FARM, o.id); else o.farm.sendFarm(w, a, o);
                if (offerExchange) { // too little farm xu for a plot (70): after the refresh that follows it, the exchange
                    offerExchange = false;
                    w.sendTo(a, new Msg(unnamed.CharacterService.EXCHANGE).utf("Đổi tiền")
                            .utf("TK Nông trại không đủ tiền. Chuyển xu từ TK Chính sang TK Nông trại (1 xu = 1$).").b(0).b(1));
                }
                return;
            }
            case 69: m.ri(); w.sendTo(a, new Msg(69).utf("Giá ô đất: " + landPrice() + " xu hoặc " + landGold() + " lượng.")); return;
            case 70: { // buy a plot: i farmId, b 1 farm xu / 2 luong -> S2C 70 i owner, i money, b balance, utf text
                m.ri();
                int cur = m.rb();
                if (plots >= MAX_PLOTS) { say(w, a, "Không thể mua thêm ô đất."); return; }
                if (cur == 2 ? a.gold < landGold() : money < landPrice()) {
                    if (cur == 2) say(w, a, "Bạn không đủ tiền"); else offerExchange = true;
                    return;
                }
                if (cur == 2) a.gold -= landGold(); else money -= landPrice();
                plots++;
                w.sendTo(a, new Msg(70).i(a.id).i(cur == 2 ? a.gold : money).b(cur == 2 ? 2 : 1).utf("Đã mua ô đất."));
                return;
            }
            case 62: { // buy seeds or tools: s id, b qty, b 1 farm xu / 2 luong -> S2C 62 s id, b qty, i money, b balance
                int id = m.rs(), qty = m.rb(), cur = m.rb();
                boolean seed = id >= 1 && id < SEED_PRICE.length;
                if (!seed && id != FERTILIZER && id != GRAIN || qty <= 0) return;
                int cost = qty * (cur == 2 ? (seed ? Math.max(1, SEED_PRICE[id] / 20) : 1) : (seed ? SEED_PRICE[id] : id == GRAIN ? GRAIN_PRICE : FERTILIZER_PRICE));
                if (cur == 2 ? a.gold < cost : money < cost) { say(w, a, "Bạn không đủ tiền"); return; }
                if (cur == 2) a.gold -= cost; else money -= cost;
                add(seed ? seeds : tools, id, qty);
                w.sendTo(a, new Msg(62).s(id).b(qty).i(cur == 2 ? a.gold : money).b(cur == 2 ? 2 : 1));
                return;
            }
            case 64: { // plant seed c on plot p (c = -1 clears it): i farmId, b plot, b crop -> S2C 64 i farm, b plot, b crop
                Farm f = of(w, m.ri());
                int p = m.rb(), c = m.rb();
                if (f != this || p < 0 || p >= plots) return;
                if (c == -1) { // "Làm đất" on a crop: the plot stays tilled on the client
                    crop[p] = -1;
                    taken[p] = 0;
                    w.sendTo(a, new Msg(64).i(a.id).b(p).b(-1));
                    return;
                }
                if (crop[p] != -1 || !seeds.containsKey(c)) { say(w, a, "Kho đã hết giống."); return; }
                add(seeds, c, -1);
                crop[p] = (byte) c;
                plantedAt[p] = System.currentTimeMillis();
                wateredAt[p] = 0; // dry until watered
                fertilized[p] = false;
                taken[p] = 0;
                w.sendTo(a, new Msg(64).i(a.id).b(p).b(c));
                sendPlot(w, a, p); // the new crop's record: dry ground
                return;
            }
            case 65: { // use item on plot p of farm f: i farmId, b plot, s item (100 water) -> 78, and S2C 65 b, s item
                Account o = w.account(m.ri());
                Farm f = o == null ? this : o.farm;
                int p = m.rb(), item = m.rs();
                if (item == GRAIN) { // a hen ate thrown grain (b is the animal): S2C 65, then 79 the fed animal
                    int k = f.slot(p);
                    if (k == -1 || !tools.containsKey(GRAIN)) return;
                    add(tools, GRAIN, -1);
                    w.sendTo(a, new Msg(65).b(p).s(item));
                    if (f.hungry[k]) {
                        f.hungry[k] = false;
                        f.products[k]++;
                    }
                    Msg u = new Msg(79).b(k).b(f.animal[k]);
                    f.unit(u, k);
                    w.sendTo(a, u);
                    return;
                }
                if (p < 0 || p >= f.plots || f.crop[p] == -1) return;
                if (item == WATER) {
                    f.wateredAt[p] = System.currentTimeMillis();
                } else {
                    if (!tools.containsKey(item)) return;
                    add(tools, item, -1);
                    f.fertilized[p] = true;
                    f.plantedAt[p] -= 30 * MINUTE; // fertilizer: half an hour sooner
                    w.sendTo(a, new Msg(65).b(p).s(item));
                }
                f.sendPlot(w, a, p);
                return;
            }
            case 66: { // harvest, or steal from a friend's farm: i farmId, b plot -> S2C 66 b plot, s amount; caught: S2C 67
                Account owner = w.account(m.ri());
                Farm f = owner == null ? this : owner.farm;
                int p = m.rb();
                if (p < 0 || p >= f.plots || !f.ripe(p)) { say(w, a, "Cây chưa chín."); return; }
                if (f != this && owner.area == Ids.PLACE_FARM && w.isOnline(owner)) { // the owner is at home
                    w.sendTo(a, new Msg(67).i(owner.id));
                    return;
                }
                if (f != this && f.taken[p] != 0) { say(w, a, "Đừng tham lam quá."); return; }
                int n = f == this ? YIELD : 1;
                f.taken[p] = f == this ? 100 : 20;
                add(produce, f.crop[p], n);
                w.sendTo(a, new Msg(66).b(p).s(n));
                return;
            }
            case 63: { // sell all produce of one kind: s id -> S2C 63 i amount, i farm money, s id
                int id = m.rs();
                Integer n = produce.remove(id);
                if (n == null || unitPrice(id) == 0) { say(w, a, "không có nông sản."); return; }
                money += n * unitPrice(id);
                w.sendTo(a, new Msg(63).i(n * unitPrice(id)).i(money).s(id));
                return;
            }
            case 71: { // buy an animal: b kind, b 1 farm xu / 2 luong -> S2C 71 b kind, i money, b balance; the farm is opened again with it
                int kind = m.rb(), cur = m.rb(), k = kind - HEN;
                if (k < 0 || k >= ANIMAL_NAME.length) return;
                int cost = cur == 2 ? ANIMAL_PRICE[k] / 10 : ANIMAL_PRICE[k];
                if (animals >= animal.length) { say(w, a, "Không thể mua thêm con vật."); return; }
                if (cur == 2 ? a.gold < cost : money < cost) { say(w, a, "Bạn không đủ tiền"); return; }
                if (cur == 2) a.gold -= cost; else money -= cost;
                animal[animals] = kind;
                hungry[animals] = ANIMAL_FLAGS[k] != 3;
                products[animals] = 0;
                boughtAt[animals++] = System.currentTimeMillis();
                w.sendTo(a, new Msg(71).b(kind).i(cur == 2 ? a.gold : money).b(cur == 2 ? 2 : 1));
                w.openPlace(a, Ids.PLACE_FARM, a.id);
                return;
            }
            case 72: { // sell an animal of the own farm for half its price: i farmId, b unit -> S2C 73 i owner, b unit, i money
                Farm f = of(w, m.ri());
                int k = slot(m.rb());
                if (f != this || k == -1) { say(w, a, "Không thể bán."); return; }
                money += ANIMAL_PRICE[animal[k] - HEN] / 2;
                animal[k] = -1;
                w.sendTo(a, new Msg(73).i(a.id).b(k).i(money));
                return;
            }
            case 74: { // collect an animal's products (a friend's: steal one): i farmId, b unit -> S2C 74 b unit, s amount
                Farm f = of(w, m.ri());
                int k = f.slot(m.rb());
                if (k == -1 || f.products[k] <= 0) { say(w, a, "Chưa có sản phẩm."); return; }
                int n = f == this ? YIELD * f.products[k] : 1;
                f.products[k] = f == this ? 0 : f.products[k] - 1;
                if (f.products[k] == 0) f.hungry[k] = true;
                add(produce, f.animal[k], n);
                w.sendTo(a, new Msg(74).b(k).s(n));
                return;
            }
            case 75: { // money exchange (TradeScreen): i amount of the money given, b 1 give xu / 0 give farm xu; 1:1
                int amount = m.ri(), flag = m.rb();
                if (amount <= 0) return;
                if (flag == 1) {
                    if (a.money < amount) { money(w, a, "Bạn không đủ tiền"); return; }
                    a.money -= amount; money += amount;
                } else {
                    if (money < amount) { money(w, a, "Bạn không đủ tiền"); return; }
                    money -= amount; a.money += amount;
                }
                money(w, a, "Đổi tiền thành công.");
                return;
            }
            default: say(w, a, "Chức năng này chưa có."); // 73: answers a question (72) this farm never asks
        }
    }

    private int landPrice() {
        return 100 * (plots - 5);
    }

    private int landGold() {
        return 50 * (plots - 5);
    }
}
