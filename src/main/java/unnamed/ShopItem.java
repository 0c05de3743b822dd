package unnamed;

import java.util.Vector;

/**
 * GameController's name for the farm shop record {@link ItemInfo6}; ItemRegistry.shopItems holds objects of
 * this class (GameController casts its elements to ShopItem).
 */
public class ShopItem extends ItemInfo6 {

    /** The shop item currently chosen in the park's buy grid (MenuBuilder shows its price), or null. */
    public static ItemInfo6 selected;

    public static ShopItem findById(final Vector vector, final int id) {
        ItemInfo6 item = ItemInfo6.findById(vector, id);
        return item instanceof ShopItem ? (ShopItem) item : null;
    }
}
