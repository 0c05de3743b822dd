// Stand-in for the game's server (not part of the client): one player's farm and the farm commands.
package stubs;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A farm: plots with crops, seeds, tools and produce in store, and the farm account ("TK Nông trại", the client's
 * balance 1). Answers the farm commands of FarmNetwork2 with the layouts ServerMessageHandler2 reads: 55/56 crop and
 * tool data (one animal: the dog), 60 store lists, 61 snapshot, 62 bought, 63 sold, 64 planted, 65 item used, 66 harvested, 67 caught,
 * 69 land price, 70 land bought, 72 message, 78 one plot.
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

    /** Animal 52 (animal ids from 50): the guard dog (flags 3), one unit on this farm when `dog` is set (tests). */
    static final int DOG = 52;
    public boolean dog;
    int plots = 6;
    /** A plot was asked for in luong without enough: the money exchange opens after the farm's refresh (61). */
    boolean offerExchange;
    /** Farm account (client balance 1). */
    int money = 500;
    final byte[] crop = new byte[MAX_PLOTS];
    final long[] plantedAt = new long[MAX_PLOTS];
    /** Needs water (the plot record's "watered" flag, dry ground on the client). */
    final boolean[] dry = new boolean[MAX_PLOTS];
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
    public void age(int plot, int minutes) { plantedAt[plot] -= minutes * 60000L; }
    public void addSeeds(int id, int n) { add(seeds, id, n); }
    public void ripe(int p, int c) { crop[p] = (byte) c; plantedAt[p] = System.currentTimeMillis() - GROW_HOURS[c] * 3600000L; taken[p] = 0; }
    /** For tests: 6 empty plots, no seeds nor produce, `farmMoney` in the farm account. */
    public void reset(int farmMoney) {
        plots = 6;
        money = farmMoney;
        java.util.Arrays.fill(crop, (byte) -1);
        java.util.Arrays.fill(taken, 0);
        seeds.clear();
        produce.clear();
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
            for (int k = 0; k < 8; k++) m.s(0);
        }
        m.b(1).b(DOG).b(1).b(3).i(0).i(0).i(0).s(0).s(0).s(0).s(0).s(0).s(0).s(0).raw(new byte[36]).utf("Chó").utf("Giữ nhà");
        m.b(1).s(0).utf("Phân bón").s(FERTILIZER).s(FERTILIZER_PRICE).s(1).b(1).b(0).b(2).b(0);
        w.sendTo(to, m);
        byte[] png = png();
        w.sendTo(to, new Msg(56).s(1).s(0).s(0).s(0).s(8).s(8).b(1).s(png.length).raw(png));
    }

    private static byte[] png;

    private static synchronized byte[] png() {
        if (png == null) {
            try {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", out);
                png = out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return png;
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
        m.b(dog ? 1 : 0);
        if (dog) m.b(DOG).i(0).b(0).b(0).b(0).z(false).z(false).z(false);
        m.b(1).b(2);
        w.sendTo(to, m);
    }

    /** Plot record: s growTime (minutes since planting), b water, b stealCount, z needs water, z stealable, z fertilizer. */
    private void plot(Msg m, int p) {
        m.s(minutes(p)).b(dry[p] ? 20 : 100).b(taken[p]).z(dry[p]).z(ripe(p) && taken[p] == 0).z(fertilized[p]);
    }

    private int minutes(int p) {
        return crop[p] == -1 ? 0 : (int) Math.min(Short.MAX_VALUE, (System.currentTimeMillis() - plantedAt[p]) / 60000);
    }

    boolean ripe(int p) {
        return crop[p] > 0 && crop[p] < GROW_HOURS.length && taken[p] < 100 && minutes(p) >= GROW_HOURS[crop[p]] * 60;
    }

    private void sendPlot(World w, Account to, int p) {
        Msg m = new Msg(78).b(p).b(crop[p]);
        if (crop[p] == -1) m.s(0).b(0).b(0).z(false).z(false).z(false); else plot(m, p);
        w.sendTo(to, m);
    }

    private static void money(World w, Account a, String text) {
        w.sendTo(a, new Msg(75).i(a.money).i(a.gold).utf(text));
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
                if (offerExchange) { // too little luong for a plot (70): after the refresh that follows it, the exchange
                    offerExchange = false;
                    w.sendTo(a, new Msg(unnamed.CharacterService.EXCHANGE).utf("Đổi tiền")
                            .utf("Bạn không đủ lượng. Đổi xu lấy lượng (1 xu = 1 lượng).").b(0).b(1));
                }
                return;
            }
            case 69: m.ri(); w.sendTo(a, new Msg(69).utf("Giá ô đất: " + landPrice() + " xu hoặc " + landGold() + " lượng.")); return;
            case 70: { // buy a plot: i farmId, b 1 farm xu / 2 luong -> S2C 70 i owner, i money, b balance, utf text
                m.ri();
                int cur = m.rb();
                if (plots >= MAX_PLOTS) { say(w, a, "Không thể mua thêm ô đất."); return; }
                if (cur == 2 ? a.gold < landGold() : money < landPrice()) {
                    if (cur == 2) offerExchange = true; else say(w, a, "Bạn không đủ tiền");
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
                if (!seed && id != FERTILIZER || qty <= 0) return;
                int cost = qty * (cur == 2 ? (seed ? Math.max(1, SEED_PRICE[id] / 20) : 1) : (seed ? SEED_PRICE[id] : FERTILIZER_PRICE));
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
                if (c == -1) {
                    crop[p] = -1;
                    taken[p] = 0;
                    sendPlot(w, a, p);
                    return;
                }
                if (crop[p] != -1 || !seeds.containsKey(c)) { say(w, a, "Kho đã hết giống."); return; }
                add(seeds, c, -1);
                crop[p] = (byte) c;
                plantedAt[p] = System.currentTimeMillis();
                dry[p] = false;
                fertilized[p] = false;
                taken[p] = 0;
                w.sendTo(a, new Msg(64).i(a.id).b(p).b(c));
                return;
            }
            case 65: { // use item on plot p of farm f: i farmId, b plot, s item (100 water) -> 78, and S2C 65 b, s item
                Account o = w.account(m.ri());
                Farm f = o == null ? this : o.farm;
                int p = m.rb(), item = m.rs();
                if (p < 0 || p >= f.plots || f.crop[p] == -1) return;
                if (item == WATER) {
                    f.dry[p] = false;
                } else {
                    if (!tools.containsKey(item)) return;
                    add(tools, item, -1);
                    f.fertilized[p] = true;
                    f.plantedAt[p] -= 30 * 60000L; // fertilizer: half an hour sooner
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
                if (n == null || id < 1 || id >= UNIT_PRICE.length) { say(w, a, "không có nông sản."); return; }
                money += n * UNIT_PRICE[id];
                w.sendTo(a, new Msg(63).i(n * UNIT_PRICE[id]).i(money).s(id));
                return;
            }
            case 75: { // money exchange (TradeScreen): i amount of the money given, b 1 give xu / 0 give the second balance; 1:1
                int amount = m.ri(), flag = m.rb();
                if (amount <= 0) return;
                if (flag == 1) {
                    if (a.money < amount) { money(w, a, "Bạn không đủ tiền"); return; }
                    a.money -= amount; a.gold += amount;
                } else {
                    if (a.gold < amount) { money(w, a, "Bạn không đủ tiền"); return; }
                    a.gold -= amount; a.money += amount;
                }
                money(w, a, "Đổi tiền thành công.");
                return;
            }
            default: say(w, a, "Chức năng này chưa có."); // 65, 67, 68, 71-74: buildings and animals
        }
    }

    private int landPrice() {
        return 100 * (plots - 5);
    }

    private int landGold() {
        return plots - 5;
    }
}
