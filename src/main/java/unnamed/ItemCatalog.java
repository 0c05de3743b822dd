package unnamed;

/** ShopPanel's name of the catalogue {@link ItemRegistry}; BC farm menus read crop sprites through getEntry. */
public class ItemCatalog extends ItemRegistry {

    /** The crop type as a TileSprite (GameData), for drawFrame(g, 7, ...) = its icon. */
    public static TileSprite getEntry(int cropId) {
        return SpriteCache.get(cropId);
    }
}
