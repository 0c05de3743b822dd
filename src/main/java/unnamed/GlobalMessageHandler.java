package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The global response handler of NetworkManager: the server messages that do not depend on the area (ids in
 * CharacterService) and the receivers they call (GameController.enterArea, showShop, ..., ChatScreen2.addChat,
 * LuckyWheelScreen2.onSpinResult, CityListLoader.showList/connect, LoginScreen.setHotline). The UI side of the
 * dispatcher: NetworkManager itself only reads, routes and installs.
 */
public class GlobalMessageHandler {
    private final NetworkManager manager;
    /** The global reply owner (server lists, connection-failure dialog). */
    public final CityListLoader cityList = new CityListLoader();

    public GlobalMessageHandler(NetworkManager manager) {
        this.manager = manager;
    }

    /** Installs the area handler of a place: 3 lobby, 11 home, 25 farm, 8 none, other park. */
    public void install(int place) {
        switch (place) {
            case CharacterService.PLACE_CITY_MAP:
                break;
            case CharacterService.PLACE_LOBBY:
                ServerMessageHandler.install();
                break;
            case CharacterService.PLACE_HOME:
                PacketHandler4.install();
                break;
            case CharacterService.PLACE_FARM:
                ServerMessageHandler2.register();
                break;
            default:
                PacketHandler5.register();
                break;
        }
    }

    /** The connection dropped after login: tell the player and return to the login screen. */
    public void connectionLost() {
        try {
            main.canvas.showDialog("Mất kết nối với máy chủ.", new LogoutAction2(cityList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The messages that do not depend on the area; true when handled. */
    public boolean handleGlobal(BinaryPacket packet) throws IOException {
        DataInputStream in = packet.getInput();
        switch (packet.kind) {
            case CharacterService.LOGIN_OK:
                onLogin(in);
                return true;
            case CharacterService.CHARACTER_OK:
                ServerConnection.loggedIn = true;
                main.game.session.setState((byte) CharacterService.PLACE_CITY_MAP);
                CityMap.getInstance().showScreen();
                return true;
            case CharacterService.ALERT: {
                byte kind = in.readByte();
                String text = in.readUTF();
                if (kind == 1) {
                    ServerConnection.getInstance().close2();
                    main.canvas.showDialog(text, new ResetAction6()); // login refused: back to the login screen
                } else if (kind == 2) {
                    ServerConnection.loggedIn = false;
                    ServerConnection.getInstance().close2();
                    main.canvas.showDialog(text, new LogoutAction2(cityList)); // kicked: log out
                } else if (kind == 3) { // a link ("Game khác"): utf url, opened on "Có"
                    main.canvas.hideWaiting();
                    main.canvas.showConfirm(text, new StringCommand(cityList, in.readUTF()));
                } else {
                    main.canvas.hideWaiting();
                    main.canvas.showMessage(text);
                }
                return true;
            }
            case CharacterService.OPEN_PLACE: {
                byte target = in.readByte();
                manager.installPlace(target);
                boolean park = target != CharacterService.PLACE_CITY_MAP && target != CharacterService.PLACE_LOBBY
                        && target != CharacterService.PLACE_HOME && target != CharacterService.PLACE_FARM;
                main.game.session.setState(park ? (byte) CharacterService.PLACE_PARK : target); // moveTo: 9 or 11
                if (target == CharacterService.PLACE_CITY_MAP) {
                    CityMap.getInstance().showScreen();
                } else if (target == CharacterService.PLACE_LOBBY) {
                    GameController.sendPendingMode(); // the game chosen at a door of the entertainment area
                } else if (target == CharacterService.PLACE_PARK && main.gui.currentScreen == CityMap.instance) {
                    CityMap.instance.playSound(); // nodes 1..5 pick their map: C2S 50 (13, 9, 11, 12, 17)
                }
                return true;
            }
            case CharacterService.ENTER_AREA:
                onEnterArea(in);
                return true;
            case CharacterService.PRIVATE_CHAT: {
                int from = in.readInt();
                String title = in.readUTF();
                String text = in.readUTF();
                ChatScreen2.getInstance().addChat(from, title, text);
                if (main.gui.currentScreen != ChatScreen2.instance) {
                    BaseScreen.alertCount += 1; // the envelope, as for a friend request (askFriend)
                }
                return true;
            }
            case CharacterService.PLAYER_INFO: {
                int playerId = in.readInt();
                Attributes attributes = new Attributes();
                attributes.hp = in.readByte();
                attributes.mp = in.readByte();
                attributes.attack = in.readByte();
                attributes.defense = in.readByte();
                attributes.speed = in.readByte();
                attributes.luck = in.readByte();
                attributes.level = in.readByte();
                GameController.getInstance().updateStats(playerId, attributes);
                return true;
            }
            case CharacterService.SHOP: {
                String title = in.readUTF();
                byte kind = in.readByte();
                main.canvas.hideWaiting();
                GameController.getInstance().showShop(title, kind);
                return true;
            }
            case CharacterService.CHEST_ITEMS: {
                Vector items = new Vector();
                int n = in.readUnsignedByte();
                for (int i = 0; i < n; i++) {
                    items.addElement(new Record(in.readShort()));
                }
                main.canvas.hideWaiting();
                GameController.getInstance().setChestItems(items);
                return true;
            }
            case CharacterService.FRIEND_LIST: {
                Vector entries = new Vector();
                int n = in.readUnsignedByte();
                for (int i = 0; i < n; i++) {
                    TimedMessage entry = new TimedMessage();
                    entry.text = in.readUTF();
                    entry.name = in.readUTF();
                    entry.count = in.readInt();
                    entries.addElement(entry);
                }
                main.canvas.hideWaiting();
                GameController.getInstance().showFriendList(entries);
                return true;
            }
            case CharacterService.OPTIONS: {
                int id = in.readInt();
                int zone = in.readInt();
                String title = in.readUTF();
                String[] options = readStrings(in);
                main.canvas.hideWaiting();
                GameController.getInstance().showOptions(id, zone, title, options);
                return true;
            }
            case CharacterService.SELECTION: {
                byte mode = in.readByte();
                int category = in.readInt();
                String title = in.readUTF();
                short[] itemIds = new short[in.readUnsignedByte()];
                for (int i = 0; i < itemIds.length; i++) {
                    itemIds[i] = in.readShort();
                }
                int param = in.readInt();
                String[] labels = readStrings(in);
                String[] values = readStrings(in);
                GameController.getInstance().showSelection(mode, category, title, itemIds, param, labels, values);
                return true;
            }
            case CharacterService.ASK_FRIEND: {
                TargetInfo from = new TargetInfo();
                from.id = in.readInt();
                from.setName(in.readUTF());
                String text = in.readUTF();
                GameController.getInstance().askFriend(from, text);
                return true;
            }
            case CharacterService.SPIN_RESULT: {
                int playerId = in.readInt();
                int angle = in.readInt();
                Vector rewards = new Vector();
                int n = in.readUnsignedByte();
                for (int i = 0; i < n; i++) {
                    ItemInfo reward = new ItemInfo();
                    reward.id = in.readShort();
                    reward.kind = in.readByte();
                    reward.description = in.readUTF();
                    reward.value1 = in.readInt();
                    reward.value4 = reward.value5 = reward.value1; // the amount as kinds 3 (xp) and 4 (luong) read it
                    rewards.addElement(reward);
                }
                LuckyWheelScreen2.getInstance().onSpinResult(playerId, angle, rewards);
                return true;
            }
            case CharacterService.PLAYER_ACTION: {
                int playerId = in.readInt();
                GameController.setPlayerAction(playerId, in.readByte());
                return true;
            }
            case CharacterService.ITEM_STATUS: {
                int playerId = in.readInt();
                GameController.setItemStatus(playerId, in.readByte());
                return true;
            }
            case CharacterService.ITEM_REMOVED: {
                int playerId = in.readInt();
                GameController.removeItemFrom(playerId, in.readShort());
                return true;
            }
            case CharacterService.GIFT: {
                int playerId = in.readInt();
                short itemId = in.readShort();
                TargetInfo player = playerId == main.session.player.id ? main.session.player : GameUtil.findPlayer(playerId);
                if (player != null) {
                    player.giftItemId = itemId;
                    GameController.applyGift(player);
                }
                return true;
            }
            case CharacterService.FIGHT_CREATE: {
                byte kind = in.readByte();
                int ownerId = in.readInt();
                short itemId = in.readShort();
                int id = in.readInt();
                short x = in.readShort();
                GameController.createFight(kind, ownerId, itemId, id, x, in.readShort());
                return true;
            }
            case CharacterService.FIGHT_STATE: {
                int id = in.readInt();
                GameController.findFight(id, in.readInt());
                return true;
            }
            case CharacterService.CITY_LIST: {
                int listId = in.readInt();
                byte kind = in.readByte();
                int n = in.readUnsignedByte();
                String[] names = new String[n];
                short[] counts = new short[n];
                for (int i = 0; i < n; i++) {
                    names[i] = in.readUTF();
                    counts[i] = in.readShort();
                }
                cityList.showList(listId, kind, names, counts);
                return true;
            }
            case CharacterService.HOTLINE:
                LoginScreen.getInstance().setHotline(in.readUTF());
                return true;
            case CharacterService.LIST: { // cached under its key, then shown by the list screen
                String key = in.readUTF();
                byte[] data = new byte[in.available()];
                in.readFully(data);
                FriendListScreen.cache.put(key, data);
                FriendListScreen.getInstance().loadFromCache(key);
                return true;
            }
            case CharacterService.MENU: { // the park's server entries (GameController.buildItemMenu / buildActionMenu)
                byte kind = in.readByte();
                Vector entries = new Vector();
                int n = in.readUnsignedByte();
                for (int i = 0; i < n; i++) {
                    TimedMessage entry = new TimedMessage(in.readUTF(), 0);
                    entry.offset = in.readShort();
                    entry.count = in.readInt();
                    entries.addElement(entry);
                }
                if (kind == 0) {
                    GameController.itemEntries = entries;
                } else {
                    GameController.menuEntries = entries;
                }
                return true;
            }
            case CharacterService.PAGE:
                EventPage.show(in);
                return true;
            case CharacterService.ZONES: {
                int[] cells = new int[in.readUnsignedByte()];
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = in.readByte();
                }
                main.canvas.hideWaiting();
                GameController.getInstance().setStats(cells);
                return true;
            }
            case CharacterService.ITEM_USED: {
                int playerId = in.readInt();
                GameController.useItem(playerId, in.readShort());
                return true;
            }
            case CharacterService.CHEST_UPGRADE: { // the own money (after "Nâng cấp rương", a paid present, the event reward): i money; the own info page shows it
                main.session.player.setMoney(in.readInt());
                if (main.gui.currentScreen == ItemGridScreen.instance) {
                    GameController.getInstance().showPlayerDetails(main.session.player, main.session.attributes);
                }
                return true;
            }
            case CharacterService.SHOP_PANEL: {
                ShopPanel shop = ShopPanel.getInstance();
                shop.mode3 = in.readByte();
                main.session.player.setMoney(in.readInt());
                main.session.player.balances[2] = in.readInt();
                main.canvas.hideWaiting();
                if (main.canvas.currentScreen instanceof GameController) {
                    ShopPanel.setParent(shop, main.canvas.currentScreen); // the keeper's shop: "Đóng" returns to the park
                }
                shop.openShop(main.session.player);
                return true;
            }
            case CharacterService.SHOP_BOUGHT: {
                short itemId = in.readShort();
                int price = in.readInt();
                byte currency = in.readByte();
                ShopPanel.getInstance().applyItem(itemId, price, currency, in.readUTF());
                return true;
            }
            case CharacterService.EXCHANGE: {
                String title = in.readUTF();
                String text = in.readUTF();
                byte currency = in.readByte();
                main.canvas.hideWaiting();
                TradeScreen.getInstance().open(main.canvas.currentScreen, title, text, currency, in.readByte());
                return true;
            }
            default:
                return false;
        }
    }

    /** LOGIN_OK: i id, utf name, i money, i luong, b hasCharacter, b gender, b n, n x s itemId. */
    protected void onLogin(DataInputStream in) throws IOException {
        int id = in.readInt();
        String name = in.readUTF();
        int money = in.readInt();
        int gold = in.readInt();
        boolean hasCharacter = in.readByte() != 0;
        byte gender = in.readByte();
        int n = in.readUnsignedByte();
        short[] items = new short[n];
        for (int i = 0; i < n; i++) {
            items[i] = in.readShort();
        }
        ServerConnection.loggedIn = true;
        TileMessageHandler.install();
        TargetInfo player = main.session.player;
        player.id = id;
        player.setName(name);
        main.session.profile.name = name; // the sender name of the own lines in the message centre
        player.setMoney(money);
        player.balances[2] = gold; // the own luong: own info, the farm's and the shop's prices read balance 2
        player.gender = gender;
        player.entries.removeAllElements(); // the whole worn list (a login after a kick keeps the old player)
        for (int i = 0; i < n; i++) {
            player.addItem(new Record(items[i]));
        }
        main.canvas.hideWaiting();
        main.game.session.setState((byte) (hasCharacter ? CharacterService.PLACE_CITY_MAP : 0));
        CityMap.getInstance().showScreen();
    }

    /** ENTER_AREA: b area, b slot, s x, s y, b n, n x entity (b type 0: player as S2C 51; 5: object). */
    protected void onEnterArea(DataInputStream in) throws IOException {
        byte area = in.readByte();
        byte slot = in.readByte();
        short x = in.readShort();
        short y = in.readShort();
        Vector entities = new Vector();
        int n = in.readUnsignedByte();
        for (int i = 0; i < n; i++) {
            byte type = in.readByte();
            if (type == 0) {
                entities.addElement(readPlayer(in));
            } else if (type == 5) {
                byte kind = in.readByte();
                int ownerId = in.readInt();
                short itemId = in.readShort();
                int objectId = in.readInt();
                short ox = in.readShort();
                short oy = in.readShort();
                BouncingSprite sprite = new BouncingSprite(kind, itemId, objectId);
                sprite.configure(ownerId, ox, oy);
                entities.addElement(sprite);
            }
        }
        if (slot != -1 && manager.gameHandler == null && !(manager.handler instanceof PacketHandler4) && !(manager.handler instanceof PacketHandler5)) {
            manager.installPlace(CharacterService.PLACE_PARK);
        }
        GameController.getInstance().enterArea(area, slot, x, y, entities);
    }

    /** A player record as in S2C 51: i id, utf name, b n, n x s itemId, s x, s y, b dir, b v, s score. */
    public static TargetInfo readPlayer(DataInputStream in) throws IOException {
        TargetInfo player = new TargetInfo();
        player.id = in.readInt();
        player.setName(in.readUTF());
        int n = in.readByte();
        for (int i = 0; i < n; i++) {
            player.addItem(new Record(in.readShort()));
        }
        player.x = in.readShort();
        player.y = in.readShort();
        player.direction = in.readByte();
        player.health = (byte) (100 - in.readByte());
        player.score = in.readShort();
        return player;
    }

    /** b n, n x utf. */
    public static String[] readStrings(DataInputStream in) throws IOException {
        String[] values = new String[in.readUnsignedByte()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readUTF();
        }
        return values;
    }

    /** Park S2C 54, another player walks: i playerId, s x, s y, b direction. */
    public static void readStatus(BinaryPacket packet) throws IOException {
        DataInputStream in = packet.getInput();
        int playerId = in.readInt();
        short x = in.readShort();
        short y = in.readShort();
        GameController.onPlayerMove(playerId, x, y, in.readByte());
    }

    /** Park S2C 55, public chat of a player: i playerId, utf text. */
    public static void readEvent(BinaryPacket packet) throws IOException {
        DataInputStream in = packet.getInput();
        int playerId = in.readInt();
        GameController.showMessage(playerId, in.readUTF());
    }

    /** The connection-failure callback: the CityListLoader dialog ("Kết nối thất bại ..."). */
    static final class ConnectFailedAction implements Action2 {
        private final NetworkManager owner;

        ConnectFailedAction(NetworkManager owner) {
            this.owner = owner;
        }

        public void execute() {
            try {
                main.canvas.hideWaiting();
                owner.responses.cityList.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
