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
            case Ids.CATEGORY: { int type = m.rb(); world.sendTo(a, new Msg(Ids.SHOP).utf("Cửa hàng").b(type)); return true; }
            case Ids.BASKET: case Ids.ITEM_CHANGE: case Ids.EQUIPMENT: m.ri(); sendBag(a); return true;
            case Ids.ITEM_USE: { int mode = m.rb(); m.ri(); wear(a, (short) m.ri(), mode == 0); return true; }
            case Ids.ITEM_APPLY: { short id = (short) m.ri(); move(a, id, m.rb() != 0); return true; }
            case Ids.ITEM_ACTION: wear(a, (short) m.ri(), true); return true;
            case Ids.ITEM_DROP: { short id = (short) m.ri(); m.ri(); drop(a, id); return true; }
            case Ids.ITEM_EQUIP: { m.ri(); wear(a, (short) m.ri(), true); return true; }
            case 58: gift(a, m.ri(), m.rs(), m.rb()); return true;
            case 59: { int to = m.ri(); int code = m.rs(); world.toArea(a, new Msg(59).i(a.id).i(to).s(code).s(1), true); return true; }
            case Ids.SPIN: spin(a, m.rs(), m.ri()); return true;
            case 75: a.farm.handle(world, a, m); return true; // money exchange
            case 86: world.sendTo(a, new Msg(86).z(true)); return true;
            case 82: a.fishing = true; world.toArea(a, new Msg(87).i(a.id).b(1), false); world.sendTo(a, new Msg(82).i(a.id)); return true;
            case 84: { // fishing inputs: z, b n, n b; a catch (fish item 300..304) more often with more inputs
                m.rz();
                int n = m.rb();
                boolean caught = a.fishing && world.randomInt(10) < 3 + n;
                if (caught) { a.fishCaught++; a.bag.add((short) (300 + world.randomInt(5))); }
                world.sendTo(a, new Msg(84).i(a.id).s(caught ? a.bag.get(a.bag.size() - 1) : -1));
                return true;
            }
            case 85: a.fishing = false; world.toArea(a, new Msg(87).i(a.id).b(0), false); world.sendTo(a, new Msg(85).i(a.id)); return true;
            case -68: { // home invitation: b mode, i playerId
                int mode = m.rb(), id = m.ri();
                Account t = world.account(id);
                if (t == null) return true;
                if (mode == 0) world.sendTo(t, new Msg(-68).b(0).i(a.id));
                else { a.homeOf = t.id; world.sendTo(t, new Msg(-68).b(1).i(a.id)); }
                return true;
            }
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

    /** "Nâng cấp rương": 1000 xu for 5 more chest places. */
    private void upgradeChest(Account a) {
        if (a.money < 1000) { world.notice(a, "Bạn không đủ tiền"); return; }
        a.money -= 1000;
        a.chestSize += 5;
        world.notice(a, "Rương đã được nâng cấp: " + a.chestSize + " chỗ.");
    }

    /** CHEST_ITEMS: b n, n x s itemId. */
    private void sendBag(Account a) {
        Msg m = new Msg(Ids.CHEST_ITEMS).b(a.bag.size());
        for (Short s : a.bag) m.s(s);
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

    /** Lucky wheel: the reward is money; SPIN_RESULT i playerId, i angle, b n, n x (s id, b kind, utf, i value). */
    private void spin(Account a, int callback, int angle) {
        int cost = 100;
        if (a.money < cost) { world.notice(a, "Bạn không đủ tiền"); return; }
        int win = 50 * (1 + world.randomInt(8));
        a.money += win - cost;
        Msg m = new Msg(Ids.SPIN_RESULT).i(a.id).i(angle).b(1).s(-1).b(0).utf("Bạn nhận được " + win + " xu.").i(win);
        world.toArea(a, m, true);
        if (a.area < 0) world.sendTo(a, m);
    }

    // ---------------------------------------------------------------- houses

    /** Furniture of one house: item id and tile position. */
    static final class Furniture {
        short item; byte tx, ty;
        Furniture(short item, int tx, int ty) { this.item = item; this.tx = (byte) tx; this.ty = (byte) ty; }
    }

    private final java.util.Map<Integer, List<Furniture>> houses = new java.util.HashMap<Integer, List<Furniture>>();
    private final java.util.Map<Integer, String> housePasswords = new java.util.HashMap<Integer, String>();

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
        if (a.homeOf >= 0) ownerId = a.homeOf;
        a.homeOf = -1;
        Account owner = world.account(ownerId);
        if (owner == null) { owner = a; ownerId = a.id; }
        world.leaveMap(a);
        a.area = 1000 + ownerId; // a house is a map of its own
        a.zone = 0;
        List<Furniture> h = house(ownerId);
        Msg m = new Msg(-65).b(ownerId == a.id ? 0 : 1).i(ownerId).s(0).b(0);
        synchronized (this) {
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
                    Furniture found = null;
                    for (Furniture f : h) if (f.item == item) found = f;
                    if (m.cmd == Ids.HOUSE_ADD || found == null) {
                        if (m.cmd == Ids.HOUSE_ADD && !a.bag.remove(Short.valueOf(item))) {
                            world.notice(a, "Bạn không có vật phẩm này.");
                            return true;
                        }
                        h.add(new Furniture(item, tx, ty));
                    } else {
                        world.toArea(a, new Msg(-66).s(item).b(found.tx).b(found.ty), true);
                        found.tx = (byte) tx; found.ty = (byte) ty;
                    }
                }
                world.toArea(a, new Msg(-74).s(item).b(tx).b(ty), true);
                return true;
            }
            case Ids.HOUSE_REMOVE: {
                int item = m.ri();
                if (!mine) return true;
                synchronized (this) {
                    for (Furniture f : h)
                        if (f.item == item) {
                            h.remove(f);
                            a.bag.add(f.item);
                            world.toArea(a, new Msg(-66).s(f.item).b(f.tx).b(f.ty), true);
                            break;
                        }
                }
                return true;
            }
            case Ids.HOUSE_PASSWORD: {
                String pw = m.rutf();
                if (mine) { housePasswords.put(a.id, pw); world.notice(a, "Đã đặt mật khẩu."); }
                return true;
            }
            case 54: case 55: case 77: return false; // walking and chat as in the park
            default: return false;
        }
    }
}
