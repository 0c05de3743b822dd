package unnamed;

/**
 * Sender of the house and player-event commands (furniture, layout, house events, emotions, shop purchases).
 * BaseScreen call sites write ServerEvents or LoginService, BaseCanvas ones Network. Ids in CharacterService.
 */
public class ServerEvents extends PacketWriter {
    private static ServerEvents instance;

    public static ServerEvents getInstance() {
        if (instance == null) {
            instance = new ServerEvents();
        }
        return instance;
    }

    private void object(byte command, MapItem object, short itemId) {
        open(command);
        writeShort3(itemId);
        writeByte3(object.x / 24);
        writeByte3(object.y / 24);
        finish();
    }

    /** HOUSE_MOVE: s itemId, b tx, b ty (x = 24 * tx). */
    public void send(MapItemSprite object) {
        object(CharacterService.HOUSE_MOVE, object, object.itemId);
    }

    /** HOUSE_ADD: s itemId, b tx, b ty. */
    public void post(MapItemSprite object) {
        object(CharacterService.HOUSE_ADD, object, object.itemId);
    }

    /** HOUSE_REMOVE: i id. */
    public void remove(int id) {
        sendInt(CharacterService.HOUSE_REMOVE, id);
    }

    /** HOUSE_LAYOUT: b mode, s n, n bytes. */
    public void sendLayout(byte[] layout, int mode) {
        sendBytes(CharacterService.HOUSE_LAYOUT, layout, mode);
    }

    /** HOUSE_USE: i value, i target, b mode. */
    public void send(int value, int target, int mode) {
        open(CharacterService.HOUSE_USE);
        writeInt3(value);
        writeInt3(target);
        writeByte3(mode);
        finish();
    }

    /** HOUSE_EVENT: b mode, s n, n bytes of the event state. */
    public void sendEvent(byte[] state, int mode) {
        sendBytes(CharacterService.HOUSE_EVENT, state, mode);
    }

    public void removeEvent(int id) {
        sendInt(CharacterService.HOUSE_EVENT_REMOVE, id);
    }

    /** SHOP_BUY: s itemId, b currency (1 xu, 2 lượng). */
    public void select(int itemId, int currency) {
        open(CharacterService.SHOP_BUY);
        writeShort3(itemId);
        writeByte3(currency);
        finish();
    }

    /** HOUSE_PASSWORD: utf password, i a, i b (entering a locked house). */
    public void login(String password, int a, int b) {
        open(CharacterService.HOUSE_PASSWORD);
        writeUtf(password == null ? "" : password);
        writeInt3(a);
        writeInt3(b);
        finish();
    }

    /** ACTION: i value (emotion, or action + 100). */
    public void notifyAction(int value) {
        sendInt(CharacterService.ACTION, value);
    }

    public void notifyItemChange(int playerId) {
        sendInt(CharacterService.ITEM_CHANGE, playerId);
    }

    public void sendEquipment(int playerId) {
        sendInt(CharacterService.EQUIPMENT, playerId);
    }

    public void selectTab(int tab) {
        CharacterService.getInstance().selectTab(tab);
    }

    protected final void sendInt(byte command, int value) {
        open(command);
        writeInt3(value);
        finish();
    }

    protected final void sendBytes(byte command, byte[] data, int mode) {
        open(command);
        writeByte3(mode);
        int n = data == null ? 0 : data.length;
        writeShort3(n);
        for (int i = 0; i < n; i++) {
            writeByte3(data[i]);
        }
        finish();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
