// Stand-in for the game's server (not part of the client): shop, bag, gifts, lucky wheel, fishing and houses.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CharacterService;

/**
 * The smaller jobs: shop purchases (money is taken), the bag and worn items, gifts and kisses between players,
 * the lucky wheel, fishing, and houses (furniture kept per owner).
 */
final class Extras {
    private final World world;

    Extras(World world) {
        this.world = world;
    }

    /** Price of an item in xu (the item catalogue is the client's; the stand-in prices by id). */
    static int price(int itemId) {
        return 100 + (Math.abs(itemId) % 20) * 50;
    }

    boolean handle(Account a, Msg m) throws IOException {
        switch (m.cmd) {
            case -38: buy(a, m.rs(), 1); return true;
            case Ids.SHOP_BUY: { int id = m.rs(); int cur = m.available() > 0 ? m.rb() : 1; buyWorn(a, id, cur); return true; }
            case Ids.NPC_TRADE: { m.ri(); world.sendTo(a, new Msg(CharacterService.SHOP_PANEL).b(0).i(a.money).i(a.gold)); return true; }
            case Ids.CHEST_UPGRADE: upgradeChest(a); return true;
            case Ids.SETTING: if (m.rb() == 0) upgradeChest(a); return true; // the house chest's "Nâng cấp rương"
            case Ids.TAB: event(a, m.rb()); return true;
            case Ids.CATEGORY: { int type = m.rb(); world.sendTo(a, new Msg(Ids.SHOP).utf("Cửa hàng").b(type)); return true; }
            case Ids.BASKET: case Ids.ITEM_CHANGE: case Ids.EQUIPMENT: m.ri(); sendBag(a); return true;
            case Ids.ITEM_USE: { int mode = m.rb(); m.ri(); wear(a, (short) m.ri(), mode == 0); return true; }
            case Ids.ITEM_APPLY: { short id = (short) m.ri(); move(a, id, m.rb() != 0); return true; }
            case Ids.ITEM_ACTION: wear(a, (short) m.ri(), true); return true;
            case Ids.ITEM_DROP: { short id = (short) m.ri(); m.ri(); drop(a, id); return true; }
            case Ids.ITEM_EQUIP: { m.ri(); wear(a, (short) m.ri(), true); return true; }
            case 58: gift(a, m.ri(), m.rs(), m.rb()); return true;
            case 59: { // kiss (101, free) or a present bought for a player: 0 flowers 10.000 xu, 102 gift 2.000 xu
                int to = m.ri(); int code = m.rs();
                int cost = code == 0 ? 10000 : code == 102 ? 2000 : 0;
                if (a.money < cost) { world.sendTo(a, new Msg(59).i(a.id).i(to).s(-1).utf("Bạn không đủ tiền")); return true; }
                a.money -= cost;
                world.toArea(a, new Msg(59).i(a.id).i(to).s(code).s(1), true);
                if (cost > 0) sendMoney(a); // 59 has no money
                return true;
            }
            case Ids.SPIN: spin(a, m.rs(), m.ri()); return true;
            case 75: a.farm.handle(world, a, m); return true; // money exchange
            case 86: // aim at water: only in a park map
                world.sendTo(a, a.area >= 0 ? new Msg(86).z(true) : new Msg(86).z(false).utf("Không câu được ở đây."));
                return true;
            case 82: cast(a); return true;
            case 84: { // fishing inputs: z, b n, n b (2 up, 1 left, 3 right, 4 down per bite frame)
                m.rz();
                byte[] keys = new byte[m.rb()];
                for (int i = 0; i < keys.length; i++) keys[i] = (byte) m.rb();
                byte[] want = a.fishKeys;
                a.fishKeys = null;
                boolean caught = a.fishing && want != null && java.util.Arrays.equals(want, keys);
                short fish = (short) Catalog.NAMED.get(world.randomInt(Catalog.NAMED.size())).id;
                if (caught) { a.fishCaught++; a.bag.add(fish); }
                world.toArea(a, new Msg(84).i(a.id).s(caught ? fish : -1), true);
                return true;
            }
            case 85: { // "Xong"/"Đóng": the round ends; after a round, the angler's result panel (88)
                boolean round = a.fishing;
                a.fishing = false;
                a.fishKeys = null;
                world.toArea(a, new Msg(87).i(a.id).b(0), false);
                world.toArea(a, new Msg(85).i(a.id), true);
                if (round) world.sendTo(a, new Msg(88).i(a.id).b(0).b(0).i(a.fishCaught).s(-1)); // wins, %, fish, no badge
                return true;
            }
            case -68: { // home invitation: b mode, i playerId (mode 0 invites id; mode 1 accepts the invitation of id)
                int mode = m.rb(), id = m.ri();
                Account t = world.account(id);
                if (t == null) return true;
                if (mode == 0) { synchronized (this) { invitations.put(t.id, a.id); } world.sendTo(t, new Msg(-68).b(0).i(a.id)); return true; }
                synchronized (this) { if (!Integer.valueOf(t.id).equals(invitations.get(a.id))) return true; invitations.remove(a.id); }
                a.homeOf = t.id; world.sendTo(t, new Msg(-68).b(1).i(a.id)); world.openPlace(a, Ids.PLACE_HOME, t.id);
                return true;
            }
            case Ids.HOUSE_EVENT_REMOVE: world.openPlace(a, Ids.PLACE_HOME, m.ri()); return true; // "Về nhà", a friend's house (i owner)
            default: return false;
        }
    }

    private void buy(Account a, int itemId, int currency) {
        int cost = currency == 2 ? Math.max(1, price(itemId) / 100) : price(itemId);
        if (currency == 2 ? a.gold < cost : a.money < cost) {
            world.sendTo(a, new Msg(-38).s(-1));
            world.notice(a, "Bạn không đủ tiền");
            return;
        }
        if (currency == 2) a.gold -= cost; else a.money -= cost;
        a.bag.add((short) itemId);
        world.sendTo(a, new Msg(-38).s(itemId).i(a.money));
    }

    /** Catalogue prices of an item: [0] xu, [1] luong (as sent in -41). */
    static int[] prices(int itemId) {
        Catalog.Item it = Catalog.item(itemId);
        return it == null ? new int[] {price(itemId), 0} : new int[] {it.price, Catalog.goldPrice(it)};
    }

    /** SHOP_BUY from the try-on shop: paid in xu (1) or luong (2), worn at once (SHOP_BOUGHT), else refused. */
    private void buyWorn(Account a, int itemId, int currency) {
        int cost = prices(itemId)[currency == 2 ? 1 : 0];
        if (cost <= 0 || (currency == 2 ? a.gold < cost : a.money < cost)) {
            world.notice(a, "Bạn không đủ tiền");
            return;
        }
        if (currency == 2) a.gold -= cost; else a.money -= cost;
        takeOffSameType(a, (short) itemId);
        a.worn.add((short) itemId);
        world.sendTo(a, new Msg(CharacterService.SHOP_BOUGHT).s(itemId).i(cost).b(currency).utf("Bạn đã mua "
                + (Catalog.item(itemId) != null ? Catalog.item(itemId).name : "vật phẩm") + "."));
        Msg look = new Msg(51);
        a.writePlayer(look);
        world.toArea(a, look, false);
    }

    /** A worn item of the same type as id goes back to the bag (the client replaces it: Player.wearItem). */
    private static void takeOffSameType(Account a, short id) {
        Catalog.Item it = Catalog.item(id);
        for (Short w : new ArrayList<Short>(a.worn)) {
            Catalog.Item o = Catalog.item(w);
            if (it != null && o != null && o.type == it.type) { a.worn.remove(w); a.bag.add(w); }
        }
    }

    /**
     * "Di chuyển" (ITEM_APPLY i itemId, b kind): kind 0 from the own items into the chest, 1 from the chest onto
     * the body. Everyone here (the player too) gets ITEM_USED, which toggles the item on the avatar; then the chest.
     */
    private void move(Account a, short id, boolean toBody) {
        if (toBody ? !a.bag.remove(Short.valueOf(id)) : !a.worn.remove(Short.valueOf(id))) {
            sendBag(a);
            return;
        }
        if (toBody) { takeOffSameType(a, id); a.worn.add(id); } else a.bag.add(id);
        Msg used = new Msg(CharacterService.ITEM_USED).i(a.id).s(id);
        world.toArea(a, used, false);
        world.sendTo(a, used);
        sendBag(a);
    }

    /** CHEST_UPGRADE i money: the client's own money (after the chest upgrade, a paid present, the event reward). */
    private void sendMoney(Account a) {
        world.sendTo(a, new Msg(Ids.CHEST_UPGRADE).i(a.money));
    }

    /** "Nâng cấp rương": 1000 xu for 5 more chest places. */
    private void upgradeChest(Account a) {
        if (a.money < 1000) { world.notice(a, "Bạn không đủ tiền"); return; }
        a.money -= 1000;
        a.chestSize += 5;
        sendMoney(a);
        world.notice(a, "Rương đã được nâng cấp: " + a.chestSize + " chỗ.");
    }

    /** CHEST_ITEMS: b n, n x s itemId; furniture (no catalogue item) stays in the bag for the house's "Đặt đồ" only. */
    private void sendBag(Account a) {
        List<Short> items = new ArrayList<Short>();
        for (Short s : a.bag) if (Catalog.item(s) != null) items.add(s);
        Msg m = new Msg(Ids.CHEST_ITEMS).b(items.size());
        for (Short s : items) m.s(s);
        world.sendTo(a, m);
    }

    /** Moves an item from the bag to the worn items (on) or back; the others see the new look (S2C 51). */
    private void wear(Account a, short id, boolean on) {
        if (on && a.bag.remove(Short.valueOf(id))) a.worn.add(id);
        else if (!on && a.worn.remove(Short.valueOf(id))) a.bag.add(id);
        else return;
        Msg look = new Msg(51);
        a.writePlayer(look);
        world.toArea(a, look, false);
        sendBag(a);
    }

    private void drop(Account a, short id) {
        if (a.bag.remove(Short.valueOf(id)) || a.worn.remove(Short.valueOf(id)))
            world.toArea(a, new Msg(Ids.ITEM_REMOVED).i(a.id).s(id), true);
        sendBag(a);
    }

    /** C2S 58 gift: the giver pays, the target gets the item; S2C 58 to everyone here. */
    private void gift(Account a, int to, short itemId, int mode) {
        Account t = world.account(to);
        int cost = price(itemId);
        if (t == null || a.money < cost) {
            world.sendTo(a, new Msg(58).i(a.id).i(to).s(-1).utf("Bạn không đủ tiền").i(0).b(0));
            return;
        }
        a.money -= cost;
        t.bag.add(itemId);
        world.toArea(a, new Msg(58).i(a.id).i(to).s(itemId).i(a.money).b(1), true);
        world.sendTo(t, new Msg(Ids.GIFT).i(t.id).s(itemId));
    }

    /**
     * Lucky wheel, SPIN s callback (the id of the item chosen in the "Quay số" list: a ticket in the bag, used up),
     * i angle (how far the handle was pulled, 0..180). The wheel always gives three rewards (the client reveals
     * three): xu, xp, and a catalogue item when the pull was strong (more than half way) and luck agrees, else
     * 1..3 luong. SPIN_RESULT i playerId, i angle, b n, n x (s id, b kind 1 item / 2 xu / 3 xp / 4 luong, utf,
     * i amount), to everyone here (the others see the rewards float over the spinner).
     */
    private void spin(Account a, int callback, int angle) {
        if (!a.bag.remove(Short.valueOf((short) callback))) { world.notice(a, "Bạn không có vật phẩm này."); return; }
        int xu = 50 * (1 + world.randomInt(8));
        int xp = 5 * (1 + world.randomInt(10));
        Catalog.Item prize = Catalog.NAMED.get(world.randomInt(Catalog.NAMED.size()));
        boolean item = angle > 90 && world.randomInt(2) == 0;
        int luong = 1 + world.randomInt(3);
        a.money += xu;
        a.level += xp;
        Msg m = new Msg(Ids.SPIN_RESULT).i(a.id).i(angle).b(3);
        m.s(-1).b(2).utf("").i(xu);
        m.s(-1).b(3).utf("").i(xp);
        if (item) { a.bag.add((short) prize.id); m.s(prize.id).b(1).utf(prize.name).i(1); }
        else { a.gold += luong; m.s(-1).b(4).utf("").i(luong); }
        world.toArea(a, m, true);
        if (a.area < 0) world.sendTo(a, m);
    }

    // ---------------------------------------------------------------- rankings and event pages

    static final int RANKING_LIST_ID = 2;

    /** "Xem thành tích": LIST "thanhtich" (kind 1), the ten players with the most wins (level counts the wins). */
    void ranking(Account a) {
        List<Account> all = world.accounts();
        java.util.Collections.sort(all, new java.util.Comparator<Account>() {
            public int compare(Account x, Account y) { return y.level != x.level ? y.level - x.level : x.id - y.id; }
        });
        if (all.size() > 10) all = all.subList(0, 10);
        Msg m = new Msg(Ids.LIST).utf("thanhtich").utf("Thành tích").i(RANKING_LIST_ID).b(1).b(0).s(all.size());
        for (int i = 0; i < all.size(); i++) {
            Account o = all.get(i);
            o.writeItems(m);
            m.i(o.id).s(-1).utf((i + 1) + ". " + o.displayName()).utf("Thắng: " + o.level + "  Cá: " + o.fishCaught);
        }
        world.sendTo(a, m.b(0));
    }

    /** The event pages: title, text, the action id of "Chọn" (-1 none). */
    static final String[][] PAGES = {
        {"Sự kiện", "Chào mừng đến với máy chủ thử nghiệm.\nChọn để nhận quà sự kiện: 100 xu.", "10"},
        {"Quà sự kiện", "Bạn đã nhận 100 xu.", "-1"},
    };

    /** PAGE: utf title, utf text, b actionId, b n images (none here). */
    void page(Account a, int index) {
        String[] p = PAGES[index];
        world.sendTo(a, new Msg(Ids.PAGE).utf(p[0]).utf(p[1]).b(Integer.parseInt(p[2])).b(0));
    }

    /** TAB b id: "Chọn" on page action id (ByteEventAction); action 10 gives the event present once. */
    private void event(Account a, int id) {
        if (id != 10) { world.notice(a, "Sự kiện đã kết thúc."); return; }
        if (a.eventTaken) { world.notice(a, "Bạn đã nhận quà rồi."); return; }
        a.eventTaken = true;
        a.money += 100;
        sendMoney(a);
        page(a, 1);
    }

    // ---------------------------------------------------------------- fishing

    /**
     * "Quăng câu" (C2S 82): S2C 82 to everyone here (the line goes out), then after a short wait a fish bites:
     * S2C 91 i playerId, s itemId, s ms per frame, b n, n x (s len, PNG): one arrow per frame, to be answered by
     * the arrow key (C2S 84).
     */
    private void cast(final Account a) {
        a.fishing = true;
        world.toArea(a, new Msg(82).i(a.id), true);
        final byte[] want = new byte[3 + world.randomInt(3)];
        for (int i = 0; i < want.length; i++) want[i] = (byte) (1 + world.randomInt(4));
        new Thread() {
            public void run() {
                try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
                if (!a.fishing) return;
                a.fishKeys = want;
                Msg m = new Msg(91).i(a.id).s(-1).s(4000).b(want.length);
                for (byte k : want) { byte[] png = arrow(k); m.s(png.length).raw(png); }
                world.sendTo(a, m);
            }
        }.start();
    }

    /** A 20x20 PNG arrow for an input code (1 left, 2 up, 3 right, 4 down). */
    static byte[] arrow(int code) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        int[][] xs = {{2, 10, 10}, {10, 18, 2}, {18, 10, 10}, {10, 2, 18}}, ys = {{10, 2, 18}, {2, 10, 10}, {10, 18, 2}, {18, 10, 10}};
        java.awt.Polygon head = new java.awt.Polygon(xs[code - 1], ys[code - 1], 3);
        boolean h = code == 1 || code == 3;
        for (int y = 0; y < 20; y++) { // pixels set directly: a Graphics2D would want a display
            for (int x = 0; x < 20; x++) {
                boolean in = head.contains(x + 0.5, y + 0.5) || x >= (h ? 6 : 8) && x < (h ? 14 : 12) && y >= (h ? 8 : 6) && y < (h ? 12 : 14);
                img.setRGB(x, y, in ? 0xFF0000FF : 0xFFFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- houses

    /** Furniture of one house: item id and tile position. */
    static final class Furniture {
        short item; byte tx, ty;
        Furniture(short item, int tx, int ty) { this.item = item; this.tx = (byte) tx; this.ty = (byte) ty; }
    }

    private final java.util.Map<Integer, List<Furniture>> houses = new java.util.HashMap<Integer, List<Furniture>>();
    private final java.util.Map<Integer, String> housePasswords = new java.util.HashMap<Integer, String>();
    /** Visitors who gave a locked house's password (C2S 108) and are let in once. */
    private final java.util.Set<Integer> unlocked = new java.util.HashSet<Integer>();
    /** Floor tiles of each house (HOUSE_LAYOUT from the floor editor), sent again in the snapshot. */
    private final java.util.Map<Integer, byte[]> floors = new java.util.HashMap<Integer, byte[]>();
    /** Invitations sent and not yet answered: invited player -> inviting owner (C2S -68 mode 0). */
    private final java.util.Map<Integer, Integer> invitations = new java.util.HashMap<Integer, Integer>();
    /** A house's floor until its owner lays another: 10 columns x 12 rows (the client's map rows), plain boards. */
    static final int HOUSE_COLUMNS = 10, HOUSE_ROWS = 12;
    /** Price of one changed floor cell, in xu. */
    static final int FLOOR_CELL_PRICE = 20;

    private synchronized byte[] floor(int owner) {
        byte[] f = floors.get(owner);
        if (f == null) { f = new byte[HOUSE_COLUMNS * HOUSE_ROWS]; java.util.Arrays.fill(f, (byte) 1); }
        return f;
    }

    /** S2C -73 (s id, i n, n bytes PNG): the image of each piece of furniture, 24x24, its mark in the top left corner. */
    private static Msg[] furnitureImages;

    private static synchronized Msg[] furnitureImages() {
        if (furnitureImages != null) return furnitureImages;
        int[] colours = {0x8B5A2B, 0xE08A1E, 0x2E4F8F};
        furnitureImages = new Msg[Catalog.FURNITURE.length];
        for (int i = 0; i < furnitureImages.length; i++) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            for (int y = 1; y < 23; y++) // pixels set directly (no Graphics2D: the stand-in runs headless)
                for (int x = 1; x < 23; x++)
                    img.setRGB(x, y, 0xFF000000 | (x < 9 && y < 9 ? 0xF0F0F0 : x == 1 || y == 1 || x == 22 || y == 22 ? 0x202020 : colours[i % 3]));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try { javax.imageio.ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
            byte[] png = out.toByteArray();
            furnitureImages[i] = new Msg(-73).s(Catalog.FURNITURE_ID + i).i(png.length).raw(png);
        }
        return furnitureImages;
    }

    private synchronized List<Furniture> house(int owner) {
        List<Furniture> h = houses.get(owner);
        if (h == null) { h = new ArrayList<Furniture>(); houses.put(owner, h); }
        return h;
    }

    /**
     * S2C -65 snapshot: b type (0 own house, 1 visit), i owner, s n, n x b floor, b flag, s m, m x (s id, b tx,
     * b ty, b kind), s k, k x s itemId (the owner's bag, read by NetworkManager.readVector); then S2C 51 for each
     * player in the house (and the newcomer's 51 to the others).
     */
    void enterHome(Account a, int ownerId) {
        boolean invited = a.homeOf >= 0; // an invitation sent by the owner and accepted (-68)
        if (invited) ownerId = a.homeOf;
        a.homeOf = -1;
        Account owner = world.account(ownerId);
        if (owner == null) { owner = a; ownerId = a.id; }
        world.leaveMap(a);
        a.area = 1000 + ownerId; // a house is a map of its own
        a.zone = 0;
        List<Furniture> h = house(ownerId);
        Msg m = new Msg(-65).b(0).i(ownerId); // b house kind (one kind here), i owner
        String lock = invited || ownerId == a.id || unlocked.remove(a.id) ? null : housePasswords.get(ownerId);
        if (lock != null && lock.length() > 0) { // locked: an empty house with the lock flag; the client asks "Mật khẩu:"
            a.zone = -1; // outside the door until the password (C2S 108): nobody sees or lists the visitor
            world.sendTo(a, m.s(0).b(1).s(0).s(0));
            return;
        }
        for (Msg image : furnitureImages()) world.sendTo(a, image);
        synchronized (this) {
            byte[] floor = floor(ownerId);
            a.x = floor.length / HOUSE_ROWS * 12; // at the door, bottom middle (the client puts its avatar there too)
            a.y = (HOUSE_ROWS - 1) * 24;
            m.s(floor.length).raw(floor).b(0);
            m.s(h.size());
            for (Furniture f : h) m.s(f.item).b(f.tx).b(f.ty).b(0);
        }
        List<Short> bag = ownerId == a.id ? new ArrayList<Short>(a.bag) : new ArrayList<Short>();
        m.s(bag.size());
        for (Short s : bag) m.s(s);
        world.sendTo(a, m);
        for (Account o : world.around(a, false)) {
            Msg p = new Msg(51);
            o.writePlayer(p);
            world.sendTo(a, p);
        }
        Msg appear = new Msg(51);
        a.writePlayer(appear);
        world.toArea(a, appear, false);
    }

    boolean handleHome(Account a, Msg m) throws IOException {
        int owner = a.area - 1000;
        boolean mine = owner == a.id;
        List<Furniture> h = house(owner);
        switch (m.cmd) {
            case Ids.HOUSE_ADD: case Ids.HOUSE_MOVE: {
                short item = m.rs();
                int tx = m.rb(), ty = m.rb();
                if (!mine) return true;
                synchronized (this) {
                    if (m.cmd == Ids.HOUSE_MOVE) { // the client's send(): take the piece at (tx, ty) away (a move
                        for (Furniture f : h)      // is this, then HOUSE_ADD at the new cell)
                            if (f.item == item && f.tx == tx && f.ty == ty) {
                                h.remove(f);
                                a.bag.add(item);
                                world.toArea(a, new Msg(-66).s(item).b(tx).b(ty), true);
                                break;
                            }
                        return true;
                    }
                    if (!a.bag.remove(Short.valueOf(item))) {
                        world.notice(a, "Bạn không có vật phẩm này.");
                        return true;
                    }
                    h.add(new Furniture(item, tx, ty));
                }
                world.toArea(a, new Msg(-74).s(item).b(tx).b(ty), true);
                return true;
            }
            case Ids.HOUSE_REMOVE: { // "Đuổi khách": the owner sends a visitor (i id) away: the park handler's -69,
                Account v = world.account(m.ri()); // whose "OK" asks for park map 21 (C2S 50)
                if (!mine || v == null || v == a || v.area != a.area) return true;
                world.leaveMap(v);
                world.setPlace(v, Ids.PLACE_PARK);
                world.sendTo(v, new Msg(Ids.OPEN_PLACE).b(Ids.PLACE_PARK));
                world.sendTo(v, new Msg(-69));
                return true;
            }
            case -87: { // "Đuổi khách" asks for the visitors: -67 b 1, s n, n x (i id, b status)
                List<Account> here = world.around(a, false);
                Msg list = new Msg(-67).b(1).s(mine ? here.size() : 0);
                for (int i = 0; mine && i < here.size(); i++) list.i(here.get(i).id).b(1);
                world.sendTo(a, list);
                return true;
            }
            case Ids.HOUSE_PASSWORD: {
                String pw = m.rutf();
                if (mine) { housePasswords.put(a.id, pw); world.notice(a, "Đã đặt mật khẩu."); }
                else if (pw.equals(housePasswords.get(owner))) { unlocked.add(a.id); enterHome(a, owner); }
                else { world.openPlace(a, Ids.PLACE_CITY, -1); world.notice(a, "Sai mật khẩu."); }
                return true;
            }
            case Ids.PASSWORD: { // the chest's "Đặt mật khẩu" form in the own house: old = account password, new locks the house
                if (!mine) return false;
                String old = m.rutf(), pw = m.rutf();
                if (!a.password.equalsIgnoreCase(old)) world.notice(a, "Mật khẩu cũ không đúng.");
                else { housePasswords.put(a.id, pw); world.notice(a, "Đã đặt mật khẩu."); }
                return true;
            }
            case Ids.HOUSE_LAYOUT: case Ids.HOUSE_EVENT: { // b mode, s n, n bytes: the owner's new floor; mode 0 asks
                int mode = m.rb();                               // its price (-46 id 0), mode 1 ("Có") pays and lays it
                byte[] floor = new byte[m.rs()];
                for (int i = 0; i < floor.length; i++) floor[i] = m.rb();
                if (!mine) return true;
                byte[] old = floor(owner);
                int changed = 0;
                for (int i = 0; i < floor.length && i < old.length; i++) if (floor[i] != old[i]) changed++;
                int cost = changed * FLOOR_CELL_PRICE;
                if (floor.length != old.length) world.sendTo(a, new Msg(-46).s(2).utf("Không lát được nền này."));
                else if (mode == 0) world.sendTo(a, new Msg(-46).s(0).utf("Lát nền mới (" + changed + " ô) hết " + cost + " xu. Bạn có đồng ý không?"));
                else if (a.money < cost) world.sendTo(a, new Msg(-46).s(2).utf("Bạn không đủ tiền"));
                else {
                    a.money -= cost;
                    synchronized (this) { floors.put(owner, floor); }
                    world.sendTo(a, new Msg(-46).s(1).utf("Đã lát nền mới. Còn " + a.money + " xu."));
                }
                return true;
            }
            case 54: case 55: case 77: return false; // walking and chat as in the park
            default: return false;
        }
    }
}
