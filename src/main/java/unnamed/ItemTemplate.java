package unnamed;

/**
 * BC name of a worn/owned item record, joined to its BS twin {@link Record}: the item id is also read as
 * itemId, plus the wear (durability, ≡ Record.flag) and a description.
 */
public class ItemTemplate extends Record {

    public short itemId;
    public byte wear;
    public String description = "";

    public ItemTemplate() {
    }

    public ItemTemplate(short id) {
        super(id);
        this.itemId = id;
    }
}
