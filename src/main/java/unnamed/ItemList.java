package unnamed;

/** BC name of the fishing screen EffectLookup as the fishing handler ClientSync writes it (twin PacketHandler5). */
public class ItemList extends Screen {
    /** The one fishing screen; EffectLookup.getInstance() creates it as an ItemList. */
    public static ItemList getInstance() {
        return (ItemList) EffectLookup.getInstance();
    }

    public void setFlag(boolean success, String message) {
        onFinish(success, message);
    }

    public void removeItem(int id) {
        onFishAppear(id);
    }

    public void updateItem(int id, short itemId) {
        onFishMiss(id, itemId);
    }

    public void removeEntry(int id) {
        onFishLeave(id);
    }

    public static void setCount(int id, int type) {
        EffectLookup.spawnFish(id, type);
    }

    public void setCell(int id, byte direction, byte kind, int value, short item) {
        showInfo(id, direction, kind, value, item);
    }

    public void setBlocks(int id, int x, short y, byte[][] images) {
        startFrames(id, x, y, images);
    }
}
