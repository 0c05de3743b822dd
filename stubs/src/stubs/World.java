// Stand-in for the game's server (not part of the client): accounts, areas and the answers to each request.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The whole in-memory game: accounts (a new one is made on first login), who is online, who stands in which
 * map and zone, and the answer to each client command. Ids of the lost sender come from {@link Ids}; the other
 * ids and layouts are the ones the client's handlers read (PacketHandler5, ServerMessageHandler, ...).
 */
public final class World {
    public static final int ZONES = 10;
    public static int ZONE_SIZE = 20; // players per zone; a test may lower it to fill an area

    private final Map<String, Account> byUser = new HashMap<String, Account>();
    private final Map<Integer, Account> byId = new HashMap<Integer, Account>();
    private final Map<Account, Session> online = new HashMap<Account, Session>();
    private final Map<Session, Account> sessions = new HashMap<Session, Account>();
    /** Where each account is: "place" of its last OPEN_PLACE (8 city map, 3 lobby, 9 park, 11 home, 25 farm). */
    private final Map<Account, Integer> place = new HashMap<Account, Integer>();
    private final Random random = new Random();
    private int nextId = 1001;
    final Lobby lobby = new Lobby(this);
    final Extras extras = new Extras(this);

    public synchronized Account account(int id) { return byId.get(id); }
    public synchronized Account account(String user) { return byUser.get(user); }
    public synchronized boolean isOnline(Account a) { return online.containsKey(a); }
    synchronized List<Account> accounts() { return new ArrayList<Account>(byId.values()); }
    int randomInt(int n) { return random.nextInt(n); }

    public void sendTo(Account a, Msg m) {
        Session s;
        synchronized (this) { s = online.get(a); }
        if (s != null) s.send(m);
    }

    /** A message box on the client: ALERT kind 0. */
    public void notice(Account a, String text) {
        sendTo(a, new Msg(Ids.ALERT).b(0).utf(text));
    }

    /** Everyone in the same map and zone as a (a included when self). */
    synchronized List<Account> around(Account a, boolean self) {
        List<Account> r = new ArrayList<Account>();
        if (a.area < 0) return r;
        for (Account o : online.keySet())
            if (o.area == a.area && o.zone == a.zone && (self || o != a)) r.add(o);
        return r;
    }

    void toArea(Account a, Msg m, boolean self) {
        for (Account o : around(a, self)) sendTo(o, m);
    }

    /** Handles one message of a session. */
    public void handle(Session s, Msg m) throws IOException {
        Account a;
        synchronized (this) { a = sessions.get(s); }
        if (a == null) {
            if (m.cmd == Ids.LOGIN) login(s, m);
            else if (m.cmd == Ids.REGISTER) register(s, m);
            else if (m.cmd == Ids.SERVICE) service(null, s, m);
            return;
        }
        if (lobby.handle(a, m)) return; // locks the lobby, never while holding the world
        int p = placeOf(a);
        boolean walkOrChat = (m.cmd == 54 && m.available() == 5) || (m.cmd == 55 && m.available() > 0) || m.cmd == 77;
        if ((p == Ids.PLACE_FARM || m.cmd == 61) && Farm.handles(m.cmd) && !walkOrChat) { a.farm.handle(this, a, m); return; } // 61: enter a farm
        if (p == Ids.PLACE_HOME && extras.handleHome(a, m)) return;
        switch (m.cmd) {
            case Ids.CREATE_CHARACTER: createCharacter(a, m); break;
            case Ids.ENTER_AREA: { // park nodes 1..5 get OPEN_PLACE 9 only: the client then picks its map with C2S 50
                int area = m.rb();
                if (area != Ids.PLACE_PARK) { openPlace(a, area, -1); break; }
                leaveMap(a);
                lobby.leaveTable(a);
                setPlace(a, Ids.PLACE_PARK);
                sendTo(a, new Msg(Ids.OPEN_PLACE).b(area));
                break;
            }
            case Ids.NAVIGATE: { int pl = m.rb(); int target = m.available() >= 4 ? m.ri() : -1; if (pl == Ids.PLACE_RANKING) extras.ranking(a); else openPlace(a, pl, target); break; }
            case Ids.GAME_MODE: lobby.enter(a, m.rb()); break;
            case Ids.SERVICE: service(a, s, m); break;
            case Ids.PASSWORD: changePassword(a, m.rutf(), m.rutf()); break;
            case 50: { // b map, b zone (-1 any), s tileX, s tileY
                int map = m.rb(), zone = m.rb();
                if (map == Ids.PLACE_FARM) { // asked by the farm screen after S2C 60
                    if (p != Ids.PLACE_FARM) openPlace(a, Ids.PLACE_FARM, a.id);
                    else if (a.area != Ids.PLACE_FARM) enterMap(a, Ids.PLACE_FARM, 0);
                    break;
                }
                if (p != Ids.PLACE_PARK) setPlace(a, Ids.PLACE_PARK);
                enterMap(a, map, zone);
                break;
            }
            case 54: { // walk: s x, s y, b dir (others get park 54, home and farm 76)
                a.x = m.rs(); a.y = m.rs(); a.dir = m.rb();
                toArea(a, new Msg(p == Ids.PLACE_PARK ? 54 : 76).i(a.id).s(a.x).s(a.y).b(a.dir), false);
                break;
            }
            case 55: case 77: { // public chat: utf text -> everyone here, the speaker too (park 55, home/farm 77)
                String text = m.rutf();
                toArea(a, new Msg(p == Ids.PLACE_PARK ? 55 : 77).i(a.id).utf(text), true);
                break;
            }
            case 60: { // zone list of the current map
                int map = m.available() > 0 ? m.rb() : a.area;
                sendTo(a, zones(map < 0 ? a.area : map, 60));
                break;
            }
            case Ids.PRIVATE_CHAT: {
                int to = m.ri();
                String text = m.rutf();
                Account t = account(to);
                if (t == null || !isOnline(t)) notice(a, "Người chơi không trực tuyến.");
                else sendTo(t, new Msg(Ids.PRIVATE_CHAT_IN).i(a.id).utf(a.displayName()).utf(text));
                break;
            }
            case Ids.PLAYER_INFO: case -22: sendInfo(a, m.ri()); break;
            case Ids.ACTION: {
                int v = m.ri();
                if (v >= 100) a.action = v - 100;
                toArea(a, new Msg(Ids.PLAYER_ACTION).i(a.id).b(v), false);
                break;
            }
            case -21: friendRequest(a, m.ri()); break;
            case -19: friendAnswer(a, m.ri(), m.rz()); break;
            case -18: sendFriendList(a); break;
            case Ids.ITEM_ACTION: menuEntry(a, m.ri()); break;
            case Ids.LIST_ITEM: { int list = m.ri(); m.rb(); int index = m.rb(); listItem(a, list, index, m.rb()); break; }
            default:
                if (!extras.handle(a, m)) System.err.println("stub server: no answer for command " + m.cmd);
        }
    }

    // ---------------------------------------------------------------- account

    private void login(Session s, Msg m) throws IOException {
        String user = m.rutf().toLowerCase(), pw = m.rutf();
        if (m.available() > 0) m.rutf(); // version
        Account a;
        Session old = null;
        synchronized (this) {
            a = byUser.get(user);
            if (a == null) {
                a = new Account(nextId++, user, pw);
                byUser.put(user, a);
                byId.put(a.id, a);
            } else if (!a.password.equalsIgnoreCase(pw)) {
                a = null;
            }
            if (a != null) {
                Session o = online.get(a);
                if (o != null && o != s) { sessions.remove(o); old = o; }
                online.put(a, s);
                sessions.put(s, a);
                setPlace(a, Ids.PLACE_CITY);
            }
        }
        if (a == null) {
            s.send(new Msg(Ids.ALERT).b(1).utf("Sai tên tài khoản hoặc mật khẩu."));
            return;
        }
        if (old != null) { // the older connection of this account is dropped
            old.send(new Msg(Ids.ALERT).b(2).utf("Tài khoản đã đăng nhập ở nơi khác."));
            old.close();
        }
        leaveMap(a);
        lobby.leaveTable(a);
        a.gameType = -1;
        Catalog.send(s); // the item catalogue first: a new account goes straight to character creation
        s.send(loginOk(a));
        s.send(new Msg(Ids.HOTLINE).utf("19001234"));
    }

    /** LOGIN_OK: i id, utf name, i money, i luong, b hasCharacter, b gender, b n, n x s itemId. */
    private Msg loginOk(Account a) {
        Msg m = new Msg(Ids.LOGIN_OK).i(a.id).utf(a.displayName()).i(a.money).i(a.gold).b(a.name != null ? 1 : 0).b(a.gender);
        a.writeItems(m);
        return m;
    }

    /** C2S -30 register: utf user, utf password; the account is made (or the name is taken). */
    private void register(Session s, Msg m) throws IOException {
        String user = m.rutf().toLowerCase(), pw = m.rutf();
        boolean made = false;
        synchronized (this) {
            if (!byUser.containsKey(user) && user.length() > 0) {
                Account a = new Account(nextId++, user, pw);
                byUser.put(user, a);
                byId.put(a.id, a);
                made = true;
            }
        }
        s.send(new Msg(Ids.ALERT).b(0).utf(made ? "Đăng ký thành công." : "Tài khoản đã có người dùng."));
    }

    private void createCharacter(Account a, Msg m) throws IOException {
        a.gender = m.rb();
        int n = m.rb();
        a.worn.clear();
        for (int i = 0; i < n; i++) a.worn.add(m.rs());
        a.name = a.user;
        sendTo(a, new Msg(Ids.CHARACTER_OK));
    }

    private void changePassword(Account a, String old, String neu) {
        if (!a.password.equalsIgnoreCase(old)) { notice(a, "Mật khẩu cũ không đúng."); return; }
        a.password = neu;
        notice(a, "Đổi mật khẩu thành công.");
    }

    /** SERVICE b subtype, utf text: 2 gift SMS, 3 other games, 4 forgot password, 5 support, 6 info. */
    private void service(Account a, Session s, Msg m) throws IOException {
        int sub = m.rb();
        String text = m.available() > 0 ? m.rutf() : "";
        String answer;
        switch (sub) {
            case 4: answer = account(text.toLowerCase()) != null ? "Mật khẩu đã được gửi về số điện thoại đăng ký."
                    : "Tài khoản không tồn tại."; break;
            case 5: // support: the hotline for the next "Hỗ trợ", and a box that ends the client's wait
                s.send(new Msg(Ids.HOTLINE).utf("19001234"));
                answer = "Tổng đài hỗ trợ: 19001234."; break;
            case 6: // "Thông tin": the first event page (a message before login)
                if (a != null) { extras.page(a, 0); return; }
                answer = "Máy chủ thử nghiệm. Số người trực tuyến: " + onlineCount() + "."; break;
            case 2: answer = "Đã gửi lời mời tới " + text + "."; break;
            case 3: // "Game khác": a link, opened by the phone on "Có"
                s.send(new Msg(Ids.ALERT).b(3).utf("Tải các game khác?").utf("http://127.0.0.1/games"));
                return;
            default: answer = "Chức năng chưa có trên máy chủ này."; break;
        }
        s.send(new Msg(Ids.ALERT).b(0).utf(answer));
    }

    synchronized int onlineCount() { return online.size(); }

    // ---------------------------------------------------------------- places and maps

    synchronized int placeOf(Account a) {
        Integer p = place.get(a);
        return p == null ? -1 : p;
    }

    synchronized void setPlace(Account a, int p) {
        place.put(a, p);
    }

    /** Opens a place (OPEN_PLACE first, then its data): 8 city map, 3 lobby, 11 home, 25 farm, else a park map. */
    void openPlace(Account a, int p, int target) {
        leaveMap(a);
        lobby.leaveTable(a);
        a.gameType = -1;
        setPlace(a, p == Ids.PLACE_CITY || p == Ids.PLACE_LOBBY || p == Ids.PLACE_HOME || p == Ids.PLACE_FARM
                ? p : Ids.PLACE_PARK);
        sendTo(a, new Msg(Ids.OPEN_PLACE).b(p));
        if (p == Ids.PLACE_CITY || p == Ids.PLACE_LOBBY) return;
        if (p == Ids.PLACE_HOME) { extras.enterHome(a, target < 0 ? a.id : target); return; }
        if (p == Ids.PLACE_FARM) {
            Account owner = target < 0 ? a : account(target);
            Farm.sendData(this, a);
            a.farm.sendLists(this, a); // the visitor's own store
            enterMap(a, Ids.PLACE_FARM, 0);
            (owner == null ? a : owner).farm.sendFarm(this, a, owner == null ? a : owner);
            return;
        }
        enterMap(a, p, -1);
    }

    /** ENTER_AREA answer: b area, b slot (-1 full), s x, s y, b n, n x (b 0, player record). Others get S2C 51. */
    void enterMap(Account a, int map, int zone) {
        leaveMap(a);
        if (zone < 0 || zone >= ZONES) {
            zone = 0;
            while (zone < ZONES - 1 && count(map, zone) >= ZONE_SIZE) zone++;
        }
        if (count(map, zone) >= ZONE_SIZE) {
            sendTo(a, new Msg(Ids.ENTER_AREA_OK).b(map).b(-1).s(0).s(0).b(0));
            return;
        }
        a.area = map;
        a.zone = zone;
        a.x = 120 + randomInt(60);
        a.y = 160 + randomInt(40);
        List<Account> here = around(a, true);
        boolean park = map != Ids.PLACE_FARM && placeOf(a) == Ids.PLACE_PARK, shop = park && map == SHOP_MAP;
        Msg m = new Msg(Ids.ENTER_AREA_OK).b(map).b(zone).s(a.x).s(a.y).b(here.size() + (shop ? 1 : 0));
        for (Account o : here) { m.b(0); o.writePlayer(m); }
        if (shop) { // the shop keeper (an id above 2000000000: "Giao dịch" opens the shop, NPC_TRADE)
            m.b(0).i(SHOP_KEEPER).utf("Bán hàng").b(5).s(Catalog.HAND).s(11).s(21).s(31).s(41).s(60).s(170).b(0).b(0).s(0);
        }
        sendTo(a, m);
        if (park) { // the server's entries of the park "Menu" (ITEM_ACTION with the entry's index)
            sendTo(a, new Msg(Ids.MENU).b(0).b(2).utf("Quay số").s(WHEEL_TICKET).i(0).utf("Nội thất").s(0).i(1));
        }
        Msg appear = new Msg(51);
        a.writePlayer(appear);
        toArea(a, appear, false);
    }

    static final int SHOP_KEEPER = 2000000001;
    /** "Khu mua sắm" (city node 1), where the shop keeper stands. */
    static final int SHOP_MAP = 13;
    /** The item "Quay số" lists: a ticket of the lucky wheel (one is given when the bag has none). */
    static final short WHEEL_TICKET = 24;

    /** ITEM_ACTION i index: an entry of the park "Menu" (enterMap). 0 "Quay số": the wheel's list (category 99);
     *  1 "Nội thất": the furniture shop (its -40 records, then SHOP opens them; "Mua" sends -38, into the bag). */
    private void menuEntry(Account a, int index) {
        if (index == 1) { sendTo(a, Catalog.furnitureShop()); sendTo(a, new Msg(Ids.SHOP).utf("Nội thất").b(2)); return; }
        if (index != 0) return;
        if (!a.bag.contains(WHEEL_TICKET)) a.bag.add(WHEEL_TICKET);
        sendTo(a, new Msg(Ids.SELECTION).b(0).i(99).utf("Quay số").b(1).s(WHEEL_TICKET).i(0).b(0).b(0));
    }

    /** Leaves the current map; the others there get S2C 53. */
    void leaveMap(Account a) {
        if (a.area < 0) return;
        toArea(a, new Msg(53).i(a.id), false);
        a.area = -1;
        a.zone = -1;
    }

    synchronized int count(int map, int zone) {
        int n = 0;
        for (Account o : online.keySet()) if (o.area == map && o.zone == zone) n++;
        return n;
    }

    /** Zone list: b n, n x b (0 = full, 1 = few people, 2 = many). */
    Msg zones(int map, int cmd) {
        Msg m = new Msg(cmd).b(ZONES);
        for (int z = 0; z < ZONES; z++) {
            int c = count(map, z);
            m.b(c >= ZONE_SIZE ? 0 : c < ZONE_SIZE / 2 ? 1 : 2);
        }
        return m;
    }

    // ---------------------------------------------------------------- players and friends

    /** PLAYER_INFO: i id, b hp, b mp, b attack, b defense, b speed, b luck, b level. */
    private void sendInfo(Account a, int id) {
        Account t = account(id);
        if (t == null) { notice(a, "Không tìm thấy người chơi."); return; }
        int lv = Math.min(100, t.level);
        sendTo(a, new Msg(Ids.PLAYER_INFO_IN).i(t.id).b(100).b(100).b(10 + lv / 2).b(10 + lv / 2).b(10).b(t.id % 10)
                .b(lv));
    }

    private void friendRequest(Account a, int id) {
        Account t = account(id);
        if (t == null || !isOnline(t)) { notice(a, "Người chơi không trực tuyến."); return; }
        if (a.friends.contains(id)) { notice(a, t.displayName() + " đã là bạn của bạn."); return; }
        t.friendRequests.add(a.id);
        sendTo(t, new Msg(Ids.ASK_FRIEND).i(a.id).utf(a.displayName())
                .utf(a.displayName() + " muốn kết bạn với bạn."));
    }

    private void friendAnswer(Account a, int id, boolean yes) {
        Account t = account(id);
        if (t == null) return;
        boolean asked = a.friendRequests.remove(id);
        if (!yes) {
            if (asked) notice(t, a.displayName() + " không đồng ý kết bạn.");
            else { a.friends.remove(id); t.friends.remove(a.id); notice(a, "Đã xóa " + t.displayName() + "."); }
            return;
        }
        a.friends.add(id);
        t.friends.add(a.id);
        notice(t, a.displayName() + " đã đồng ý kết bạn.");
        notice(a, "Bạn và " + t.displayName() + " đã là bạn.");
    }

    static final int FRIEND_LIST_ID = 1;

    private List<Account> friendsOf(Account a) {
        List<Account> fs = new ArrayList<Account>();
        for (Integer id : new ArrayList<Integer>(a.friends)) { Account f = account(id); if (f != null) fs.add(f); }
        return fs;
    }

    /**
     * LIST "friendlist" (FriendListScreen.parseList): utf title, i listId, b kind 1, b flag, s n, n x (b k, k x s item,
     * i id, s iconId, utf name, utf status); b m, m x (b menuId, utf label): the list's "Menu" entries.
     */
    void sendFriendList(Account a) {
        List<Account> fs = friendsOf(a);
        Msg m = new Msg(Ids.LIST).utf("friendlist").utf("Bạn bè").i(FRIEND_LIST_ID).b(1).b(0).s(fs.size());
        for (Account f : fs) {
            f.writeItems(m);
            m.i(f.id).s(-1).utf(f.displayName()).utf(isOnline(f) ? "Trực tuyến" : "Không trực tuyến");
        }
        m.b(2).b(0).utf("Xóa bạn").b(1).utf("Vào nông trại");
        sendTo(a, m);
    }

    /** LIST_ITEM i listId, b kind, b index, b menuId: a "Menu" entry of the friend list on the selected friend. */
    private void listItem(Account a, int listId, int index, int menuId) {
        List<Account> fs = friendsOf(a);
        if (listId == Extras.RANKING_LIST_ID) { rankingRow(a, index); return; } // "Chọn" on a row of "Thành tích"
        if (listId == FRIEND_LIST_ID && menuId == 1) { openPlace(a, Ids.PLACE_FARM, a.id); return; } // "Vào nông trại": the own farm ("Chọn" on a friend: the friend's)
        if (listId != FRIEND_LIST_ID || index < 0 || index >= fs.size()) return;
        Account f = fs.get(index);
        if (menuId == 0) {
            a.friends.remove(f.id);
            f.friends.remove(a.id);
            notice(a, "Đã xóa " + f.displayName() + ".");
            sendFriendList(a);
        }
    }

    /** "Chọn" on row `index` of the ranking list (Extras.ranking's order): a page with that player's achievements. */
    private void rankingRow(Account a, int index) {
        List<Account> all = accounts();
        java.util.Collections.sort(all, new java.util.Comparator<Account>() {
            public int compare(Account x, Account y) { return y.level != x.level ? y.level - x.level : x.id - y.id; }
        });
        if (index < 0 || index >= Math.min(10, all.size())) return;
        Account o = all.get(index);
        sendTo(a, new Msg(Ids.PAGE).utf("Thành tích").utf(o.displayName() + "\nThắng: " + o.level + "\nSố cá câu được: "
                + o.fishCaught).b(-1).b(0));
    }

    // ---------------------------------------------------------------- connections

    /** A session ended: the player leaves its map and table. */
    public void left(Session s) {
        Account a;
        synchronized (this) {
            a = sessions.remove(s);
            if (a == null || online.get(a) != s) return;
        }
        leaveMap(a);
        lobby.leaveTable(a);
        synchronized (this) { online.remove(a); place.remove(a); }
    }

    public void closeAll() {
        List<Session> all;
        synchronized (this) { all = new ArrayList<Session>(sessions.keySet()); }
        for (Session s : all) s.close();
    }
}
