package unnamed;

/**
 * A catalogue record the server sends (-14: one item with its data blob; -11: item/quantity lists), passed to
 * ItemRegistry.addEntry (BS TileMessageHandler: itemId, quantity, data, bonus) and ItemTable.addEntry
 * (BC WorldPacketHandler: id, value, data, extra). The getters read whichever name set the handler wrote.
 */
public class ItemEntry {

    /**
     * Sentinel for a value never written; a real Integer.MIN_VALUE reads as unset too.
     */
    private static final int UNSET = Integer.MIN_VALUE;

    public short itemId;
    public short id;
    public int quantity = UNSET;
    public int value = UNSET;
    public byte[] data;
    public int bonus = UNSET;
    public int extra = UNSET;

    public short getId() {
        // An id of 0 counts as unset, so an itemId of 0 falls back to id.
        return itemId != 0 ? itemId : id;
    }

    public int getQuantity() {
        return quantity != UNSET ? quantity : (value != UNSET ? value : 0);
    }

    /** The optional trailing short of a -14 record, -1 when absent. */
    public int getBonus() {
        return bonus != UNSET ? bonus : (extra != UNSET ? extra : -1);
    }
}
