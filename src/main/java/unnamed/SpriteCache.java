package unnamed;

/** BaseCanvas name of the farm data {@link GameData}: get(crop id) is the crop type as a TileSprite. */
public class SpriteCache extends GameData {

    public static TileSprite get(int cropId) {
        return ModelRegistry.tile(findCrop(cropId));
    }
}
