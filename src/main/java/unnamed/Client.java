package unnamed;

/**
 * BaseCanvas name of the main sender CharacterService: the same messages under the BaseCanvas method names.
 * Its own instance (getInstance() returns a Client) so that useItem with three arguments can keep the BaseCanvas
 * meaning (equip, BaseScreen equipItem) while CharacterService.useItem moves an item.
 */
public class Client extends CharacterService {
    private static Client instance;

    public static Client getInstance() {
        if (instance == null) {
            instance = new Client();
        }
        return instance;
    }

    /** Character creation ("Tạo nhân vật"), BaseScreen createCharacter. */
    public void connect() {
        createCharacter();
    }

    public void sendValue(int itemId) {
        apply(itemId);
    }

    public void sendAction(int place) {
        navigate(place, -1);
    }

    public void showScreen(int place) {
        navigate(place, -1);
    }

    public void selectTarget(int place, int targetId) {
        navigate(place, targetId);
    }

    public void showById(int npcId) {
        showCharacter(npcId);
    }

    public void handleEvent(int tab) {
        selectTab(tab);
    }

    public void sendChatMessage(int targetId, String text) {
        sendChat(targetId, text);
    }

    public void changePassword(String oldPassword, String newPassword) {
        sendCredentials(oldPassword, newPassword);
    }

    public void upgrade(int value) {
        setSetting(value);
    }

    public void extend(int value) {
        enable(value);
    }

    public void upgradeChest(int value) {
        requestUpgrade(value);
    }

    public void sendMoneySync(int playerId) {
        remove(playerId);
    }

    public void sendIntResult(int callbackId, int angle) {
        sendSpin(callbackId, angle);
    }

    public void sendSelect(int listId, int index) {
        select(listId, index);
    }

    public void sendItem(int listId, int kind, int index, int menuId) {
        sendItemRequest(listId, kind, index, menuId);
    }

    public void moveItem(int mode, int slot, int itemId) {
        super.useItem(mode, slot, itemId);
    }

    /** BaseCanvas useItem(slot, type, id) = BaseScreen equipItem. */
    public void useItem(int slot, int type, int profileId) {
        equipItem(slot, type, profileId);
    }

    /** BaseCanvas useItem(id, kind) = BaseScreen applyToItem. */
    public void useItem(int itemId, byte kind) {
        applyToItem(itemId, kind);
    }

    /** BaseCanvas useItem(value) = BaseScreen sendEntry. */
    public void useItem(int value) {
        sendEntry(value);
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
