package unnamed;

/** BaseCanvas name of the farm data {@link GameData}: crop icons (TileSprite) and animal types (ModelData). */
public class SpriteLibrary extends GameData {

    public static TileSprite getIcon(int cropId) {
        return ModelRegistry.tile(findCrop(cropId));
    }

    public static ModelData getAnimation(int type) {
        return ModelRegistry.get(type);
    }
}
