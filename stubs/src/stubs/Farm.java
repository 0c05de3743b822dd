// Stand-in for the game's server (not part of the client): one player's farm and the farm commands.
package stubs;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A farm: plots with crops, seeds and produce in store. Answers the farm commands of FarmNetwork2 with the layouts
 * ServerMessageHandler2 reads (60 lists, 61 snapshot, 78 one plot, 75 money, 72 message, 69 price text).
 */
public final class Farm {
    static final int MAX_PLOTS = 16;
    /** Seed ids 1..6 and their price in xu; produce id = seed id, sold for twice the price. */
    static final int[] SEED_PRICE = {0, 20, 30, 40, 60, 80, 100};
    static final int GROW_MINUTES = 1;

    int plots = 6;
    final byte[] crop = new byte[MAX_PLOTS];
    final long[] plantedAt = new long[MAX_PLOTS];
    final boolean[] watered = new boolean[MAX_PLOTS];
    final Map<Integer, Integer> seeds = new LinkedHashMap<Integer, Integer>();
    final Map<Integer, Integer> produce = new LinkedHashMap<Integer, Integer>();

    Farm() {
        java.util.Arrays.fill(crop, (byte) -1);
        seeds.put(1, 5);
    }

    static boolean handles(int cmd) {
        return cmd == 54 || cmd == 55 || cmd == 56 || (cmd >= 60 && cmd <= 75);
    }

    /** S2C 60: seed shop, item shop, gold, shop level and slots, seeds owned, produce in store. */
    void sendLists(World w, Account to) {
        Msg m = new Msg(60).b(SEED_PRICE.length - 1);
        for (int i = 1; i < SEED_PRICE.length; i++) m.b(i).s(SEED_PRICE[i]);
        m.b(1).b(1).s(50); // one item: fertilizer (id 1), 50 xu
        m.i(to.gold).b(1).b(MAX_PLOTS);
        m.b(seeds.size());
        for (Map.Entry<Integer, Integer> e : seeds.entrySet()) m.s(e.getKey()).s(e.getValue());
        m.b(produce.size());
        for (Map.Entry<Integer, Integer> e : produce.entrySet()) m.s(e.getKey()).s(e.getValue());
        w.sendTo(to, m);
    }

    /** S2C 61: i owner, b plots, plot records, b units (0), b rows, b columns. */
    void sendFarm(World w, Account to, Account owner) {
        Msg m = new Msg(61).i(owner.id).b(plots);
        for (int p = 0; p < plots; p++) {
            m.b(crop[p]);
            if (crop[p] != -1) plot(m, p);
        }
        m.b(0).b((plots + 3) / 4).b(4);
        w.sendTo(to, m);
    }

    /** Plot record: s growTime (minutes since planting), b water, b stealCount, z watered, z stealable, z fertilizer. */
    private void plot(Msg m, int p) {
        int minutes = crop[p] == -1 ? 0 : (int) Math.min(Short.MAX_VALUE, (System.currentTimeMillis() - plantedAt[p]) / 60000);
        m.s(minutes).b(watered[p] ? 100 : 50).b(0).z(watered[p]).z(ripe(p)).z(false);
    }

    private boolean ripe(int p) {
        return crop[p] != -1 && System.currentTimeMillis() - plantedAt[p] >= GROW_MINUTES * 60000L;
    }

    private void sendPlot(World w, Account to, int p) {
        Msg m = new Msg(78).b(p).b(crop[p]);
        plot(m, p);
        w.sendTo(to, m);
    }

    private static void money(World w, Account a, String text) {
        w.sendTo(a, new Msg(75).i(a.money).i(a.gold).utf(text));
    }

    private static void say(World w, Account a, String text) {
        w.sendTo(a, new Msg(72).b(0).utf(text));
    }

    private Farm of(World w, int farmId) {
        Account o = w.account(farmId);
        return o == null ? this : o.farm;
    }

    /** Handles a farm command of a (whose own farm is this). */
    void handle(World w, Account a, Msg m) throws IOException {
        switch (m.cmd) {
            case 54: case 55: case 56: sendFarm(w, a, a); return;
            case 60: sendLists(w, a); return;
            case 61: { int id = m.ri(); Account o = w.account(id); if (o == null) o = a; o.farm.sendFarm(w, a, o); return; }
            case 69: m.ri(); w.sendTo(a, new Msg(69).utf("Giá ô đất: " + landPrice() + " xu hoặc " + (landPrice() / 1000) + " lượng.")); return;
            case 70: { // buy a plot: i farmId, b 1 xu / 2 luong
                m.ri();
                int cur = m.rb();
                if (plots >= MAX_PLOTS) { say(w, a, "Không thể mua thêm ô đất."); return; }
                if (cur == 2 ? a.gold < landPrice() / 1000 : a.money < landPrice()) { money(w, a, "Bạn không đủ tiền."); return; }
                if (cur == 2) a.gold -= landPrice() / 1000; else a.money -= landPrice();
                plots++;
                money(w, a, "Đã mua ô đất.");
                sendFarm(w, a, a);
                return;
            }
            case 62: { // buy seeds: s id, b qty, b currency
                int id = m.rs(), qty = m.rb();
                m.rb();
                if (id < 1 || id >= SEED_PRICE.length || qty <= 0) return;
                int cost = SEED_PRICE[id] * qty;
                if (a.money < cost) { money(w, a, "Bạn không đủ tiền."); return; }
                a.money -= cost;
                seeds.put(id, (seeds.containsKey(id) ? seeds.get(id) : 0) + qty);
                money(w, a, "Đã mua " + qty + " hạt giống.");
                sendLists(w, a);
                return;
            }
            case 64: { // use an item on a plot: i farmId, b plot, b item (a seed id plants it)
                Farm f = of(w, m.ri());
                int p = m.rb(), item = m.rb();
                if (f != this || p < 0 || p >= plots) return;
                if (crop[p] == -1) {
                    Integer n = seeds.get(item);
                    if (n == null || n <= 0) { say(w, a, "Kho đã hết giống."); return; }
                    if (n == 1) seeds.remove(item); else seeds.put(item, n - 1);
                    crop[p] = (byte) item;
                    plantedAt[p] = System.currentTimeMillis();
                    watered[p] = false;
                } else {
                    watered[p] = true;
                }
                sendPlot(w, a, p);
                return;
            }
            case 66: { // harvest (or steal from a friend's farm): i farmId, b plot
                int owner = m.ri();
                Farm f = of(w, owner);
                int p = m.rb();
                if (p < 0 || p >= f.plots || !f.ripe(p)) { say(w, a, "Cây chưa chín."); return; }
                int c = f.crop[p];
                f.crop[p] = -1;
                produce.put(c, (produce.containsKey(c) ? produce.get(c) : 0) + 1);
                if (f == this) sendPlot(w, a, p); else f.sendFarm(w, a, w.account(owner));
                say(w, a, "Đã thu hoạch.");
                return;
            }
            case 63: { // sell all produce of one kind: s id
                int id = m.rs();
                Integer n = produce.remove(id);
                if (n == null || id < 1 || id >= SEED_PRICE.length) return;
                a.money += n * SEED_PRICE[id] * 2;
                money(w, a, "Đã bán " + n + " nông sản.");
                sendLists(w, a);
                return;
            }
            case 75: { // money exchange: i amount (luong), b 1 buy luong with xu / 2 sell luong
                int amount = m.ri(), flag = m.rb();
                if (amount <= 0) return;
                if (flag == 1) {
                    if (a.money < amount * 1000) { money(w, a, "Bạn không đủ tiền"); return; }
                    a.money -= amount * 1000; a.gold += amount;
                } else {
                    if (a.gold < amount) { money(w, a, "Bạn không đủ tiền"); return; }
                    a.gold -= amount; a.money += amount * 1000;
                }
                money(w, a, "Đổi tiền thành công.");
                return;
            }
            default: say(w, a, "Chức năng này chưa có."); // 65, 67, 68, 71-74: buildings and animals
        }
    }

    private int landPrice() {
        return 1000 * (plots - 5);
    }
}
