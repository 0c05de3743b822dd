package unnamed;

/** BaseCanvas name of ServerEvents: the house/event commands under the BaseCanvas method names. */
public class Network extends ServerEvents {
    private static Network instance;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    public void sendSprite(MapSprite2 sprite) {
        sprite(CharacterService.HOUSE_MOVE, sprite);
    }

    public void addSprite(MapSprite2 sprite) {
        sprite(CharacterService.HOUSE_ADD, sprite);
    }

    private void sprite(byte command, MapSprite2 sprite) {
        open(command);
        writeShort3(sprite.imageId);
        writeByte3(sprite.posX / 24);
        writeByte3(sprite.posY / 24);
        finish();
    }

    public void sell(int id) {
        remove(id);
    }

    public void sendSettings(byte[] layout, int mode) {
        sendLayout(layout, mode);
    }

    public void sendItem(byte[] state, int mode) {
        sendEvent(state, mode);
    }

    public void sendToUser(int id) {
        removeEvent(id);
    }

    public void sendUse(int value, int target, int mode) {
        send(value, target, mode);
    }

    public void sendSelection(int itemId, int currency) {
        select(itemId, currency);
    }

    public void sendPassword(String password, int a, int b) {
        login(password, a, b);
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
