package unnamed;

/**
 * The main sender of the game commands (account, places, chat, items, shop, wheel, password), the global service of
 * both families: BaseScreen call sites write CharacterService or Router, BaseCanvas ones Client, RequestSender or
 * InventoryService. It opens the connection on login. The command ids of the messages it sends and of the global
 * server messages that NetworkManager handles are the constants below (the stand-in server uses the same ones).
 */
public class CharacterService extends PacketWriter {
    // ---- client -> server ----
    public static final byte KEY = -27;
    public static final byte REGISTER = -30;
    public static final byte LOGIN = -100;
    public static final byte CREATE_CHARACTER = -101;
    public static final byte ENTER_AREA = -102;
    public static final byte NAVIGATE = -103;
    public static final byte SERVICE = -104;
    public static final byte PRIVATE_CHAT = -105;
    public static final byte PLAYER_INFO = -106;
    public static final byte NPC_TRADE = -107;
    public static final byte ITEM_USE = -108;
    public static final byte ITEM_APPLY = -109;
    public static final byte ITEM_DROP = -110;
    public static final byte ITEM_EQUIP = -111;
    public static final byte BASKET = -112;
    public static final byte ITEM_ACTION = -113;
    public static final byte MENU_SELECT = -114;
    public static final byte ENTRY = -115;
    public static final byte CATEGORY = -116;
    public static final byte LIST_ITEM = -117;
    public static final byte TAB = -118;
    public static final byte SPIN = -119;
    public static final byte CHEST_UPGRADE = -120;
    public static final byte SETTING = -121;
    public static final byte ENABLE = -122;
    public static final byte PASSWORD = -123;
    public static final byte GAME_MODE = -124;
    public static final byte ACTION = -125;
    public static final byte ITEM_CHANGE = -126;
    public static final byte EQUIPMENT = -127;
    public static final byte HOUSE_MOVE = 100;
    public static final byte HOUSE_ADD = 101;
    public static final byte HOUSE_REMOVE = 102;
    public static final byte HOUSE_LAYOUT = 103;
    public static final byte HOUSE_USE = 104;
    public static final byte HOUSE_EVENT = 105;
    public static final byte HOUSE_EVENT_REMOVE = 106;
    public static final byte SHOP_BUY = 107;
    public static final byte HOUSE_PASSWORD = 108;

    // ---- server -> client, handled by NetworkManager in every area ----
    public static final byte LOGIN_OK = -100;
    public static final byte CHARACTER_OK = -101;
    public static final byte ALERT = -99;
    public static final byte OPEN_PLACE = -103;
    public static final byte SHOP = -107;
    public static final byte CHEST_ITEMS = -112;
    public static final byte FRIEND_LIST = -113;
    public static final byte OPTIONS = -114;
    public static final byte SELECTION = -115;
    public static final byte ASK_FRIEND = -116;
    public static final byte SPIN_RESULT = -119;
    public static final byte PLAYER_ACTION = -125;
    public static final byte ITEM_STATUS = -126;
    public static final byte ITEM_REMOVED = -127;
    public static final byte GIFT = 110;
    public static final byte FIGHT_CREATE = 111;
    public static final byte FIGHT_STATE = 112;
    public static final byte CITY_LIST = 113;
    public static final byte HOTLINE = 114;
    public static final byte ZONES = 115;
    /** ITEM_USED: i playerId, s itemId (a player put an item on or took it off; GameController.useItem). */
    public static final byte ITEM_USED = -108;
    /** SHOP_PANEL: b mode, i xu, i luong; opens the try-on shop "Mua vật phẩm" (ShopPanel.openShop). */
    public static final byte SHOP_PANEL = -109;
    /** SHOP_BOUGHT: s itemId, i price, b currency (1 xu, 2 luong), utf message (ShopPanel.applyItem). */
    public static final byte SHOP_BOUGHT = -110;
    /** EXCHANGE: utf title, utf text, b currency given first, b mode; opens the money exchange (TradeScreen). */
    public static final byte EXCHANGE = -111;
    /** LIST: utf key ("friendlist" = the friend list), then the list as FriendListScreen.parseList reads it. */
    public static final byte LIST = 116;
    /** PAGE: utf title, utf text, b actionId (-1 none), b n, n x (s imageId, us len, PNG): an event page (TextDialog). */
    public static final byte PAGE = 117;
    /** MENU: b kind (0 the park "Menu", 1 the "Chọn" grid), b n, n x (utf text, s iconItemId, i id): the server's park entries. */
    public static final byte MENU = 118;
    /** NAVIGATE place of "Xem thành tích" (Profile.homeScreenId / mainMenuScreen, never set: 0): the server sends the ranking LIST. */
    public static final byte PLACE_RANKING = 0;
    // (ENTER_AREA, PRIVATE_CHAT, PLAYER_INFO are both a request and the answer)

    // ---- places (NAVIGATE / OPEN_PLACE) ----
    public static final byte PLACE_LOBBY = 3;
    public static final byte PLACE_CITY_MAP = 8;
    public static final byte PLACE_PARK = 9;
    public static final byte PLACE_HOME = 11;
    public static final byte PLACE_FARM = 25;

    private static CharacterService instance;

    /** "socket://host:port" to use instead of the server chosen in the server list (tests, start settings). */
    public static String serverAddress;
    private int accountId;

    public static CharacterService getInstance() {
        if (instance == null) {
            instance = new CharacterService();
        }
        return instance;
    }

    /** The writer for hand-built messages (register, -87): the service itself, connecting first if needed. */
    public static CharacterService getWriter() {
        getInstance().ensureConnected();
        return getInstance();
    }

    /** The socket address of the chosen server: serverAddress, else the server list entry picked on ServerListScreen. */
    public static String getServerUrl() {
        if (serverAddress != null) {
            return serverAddress;
        }
        ServerListScreen list = ServerListScreen.getInstance();
        if (main.data.serverHosts.length == 0) { // register, support, forgot password before the list was shown
            list.connectServers();
        }
        if (main.data.serverHosts.length == 0) {
            return null; // the connection fails: ConnectFailedAction offers to update the list
        }
        int city = list.selected;
        int server = list.mode >= 1 ? list.mode - 1 : 0;
        return "socket://" + main.data.serverHosts[city][server] + ":" + main.data.serverPorts[city][server];
    }

    /** Opens the connection (with the dispatcher as listener) unless it is open or opening. */
    public void ensureConnected() {
        ServerConnection connection = ServerConnection.getInstance();
        connection.setListener(NetworkManager.getInstance());
        if (!connection.connected && !connection.connecting) {
            String url = getServerUrl();
            connection.token = url;
            connection.connect(url);
        }
    }

    private void text(String value) {
        writeUtf(value == null ? "" : value);
    }

    // ---- account ----

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /** LOGIN: utf user, utf password, utf version, i accountId; queued until the key has arrived. */
    public void login(String user, String password, String version) {
        ensureConnected();
        open(LOGIN);
        text(user);
        text(password);
        text(version);
        writeInt3(accountId);
        finish();
    }

    /** CREATE_CHARACTER: b gender, b n, n x s itemId of the local player's chosen parts. */
    public void createCharacter() {
        TargetInfo player = main.game.player;
        open(CREATE_CHARACTER);
        writeByte3(player.gender);
        java.util.Vector items = player.items;
        int n = items == null ? 0 : items.size();
        writeByte3(n);
        for (int i = 0; i < n; i++) {
            writeShort3(((Record) items.elementAt(i)).id);
        }
        finish();
    }

    /** SERVICE: b subtype, utf text (2 gift SMS, 3 other games, 4 forgot password, 5 support, 6 info). */
    public void request(byte subtype, String text) {
        open(SERVICE);
        writeByte3(subtype);
        text(text);
        finish();
    }

    public void sendRequest(byte subtype, String text) {
        request(subtype, text);
    }

    public void sendCommand(byte subtype, String text) {
        request(subtype, text);
    }

    public void sendCredentials(String oldPassword, String newPassword) {
        open(PASSWORD);
        text(oldPassword);
        text(newPassword);
        finish();
    }

    // ---- places ----

    public void enterArea(int area) {
        open(ENTER_AREA);
        writeByte3(area);
        finish();
    }

    /** NAVIGATE: b place, i targetId (-1 none). */
    public void navigate(int place, int targetId) {
        open(NAVIGATE);
        writeByte3(place);
        writeInt3(targetId);
        finish();
    }

    public void navigate(int place) {
        navigate(place, -1);
    }

    public void request(int place) {
        navigate(place, -1);
    }

    public void goTo(int place) {
        navigate(place, -1);
    }

    public void openScreen(int place) {
        navigate(place, -1);
    }

    public void sendRequest(int place) {
        navigate(place, -1);
    }

    public void sendCommand(int place) {
        navigate(place, -1);
    }

    /** GAME_MODE: b code, the game chosen in the lobby (1 caro, 3, 5 chess, 7). */
    public void sendMode(int code) {
        open(GAME_MODE);
        writeByte3(code);
        finish();
    }

    // ---- players and chat ----

    public void sendChat(int targetId, String text) {
        open(PRIVATE_CHAT);
        writeInt3(targetId);
        text(text);
        finish();
    }

    public void sendPrivateMessage(int targetId, String text) {
        sendChat(targetId, text);
    }

    public void requestPlayerInfo(int playerId) {
        sendId(PLAYER_INFO, playerId);
    }

    public void showCharacter(int npcId) {
        sendId(NPC_TRADE, npcId);
    }

    /** BASKET ("Giỏ đồ"): ask for the chest items of the player. */
    public void remove(int playerId) {
        sendId(BASKET, playerId);
    }

    public void apply(int itemId) {
        sendId(ITEM_ACTION, itemId);
    }

    public void sendEntry(int amount) {
        sendId(ENTRY, amount);
    }

    protected final void sendId(byte command, int value) {
        open(command);
        writeInt3(value);
        finish();
    }

    // ---- items ----

    /** ITEM_USE: b mode (0/1), i slot, i itemId. */
    public void useItem(int mode, int slot, int itemId) {
        open(ITEM_USE);
        writeByte3(mode);
        writeInt3(slot);
        writeInt3(itemId);
        finish();
    }

    public void applyToItem(int itemId, byte kind) {
        open(ITEM_APPLY);
        writeInt3(itemId);
        writeByte3(kind);
        finish();
    }

    public void dropItem(int itemRef, int slot) {
        open(ITEM_DROP);
        writeInt3(itemRef);
        writeInt3(slot);
        finish();
    }

    public void equipItem(int slot, int type, int profileId) {
        open(ITEM_EQUIP);
        writeInt3(slot);
        writeInt3(type);
        writeInt3(profileId);
        finish();
    }

    /** MENU_SELECT: i listId, i index (entry of a server-driven menu). */
    public void select(int listId, int index) {
        open(MENU_SELECT);
        writeInt3(listId);
        writeInt3(index);
        finish();
    }

    public void requestCategory(int type) {
        sendByte(CATEGORY, type);
    }

    /** LIST_ITEM: i listId, b kind, b index, b menuId. */
    public void sendItemRequest(int listId, int kind, int index, int menuId) {
        open(LIST_ITEM);
        writeInt3(listId);
        writeByte3(kind);
        writeByte3(index);
        writeByte3(menuId);
        finish();
    }

    public void selectTab(int tab) {
        sendByte(TAB, tab);
    }

    /** SPIN: s callbackId, i angle. */
    public void sendSpin(int callbackId, int angle) {
        open(SPIN);
        writeShort3(callbackId);
        writeInt3(angle);
        finish();
    }

    public void requestUpgrade(int value) {
        sendByte(CHEST_UPGRADE, value);
    }

    public void setSetting(int value) {
        sendByte(SETTING, value);
    }

    public void enable(int value) {
        sendByte(ENABLE, value);
    }

    protected final void sendByte(byte command, int value) {
        open(command);
        writeByte3(value);
        finish();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
