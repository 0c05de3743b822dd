package unnamed;

/** BC name under which CropTile reads the display scale of sprites (Sprite.scale, BS BaseEntity.scale). */
public class MapView {

    /** The sprite scale; taken from Sprite.scale when first used, to be set again by whoever changes Sprite.scale. */
    public static int tileSize = Sprite.scale > 0 ? Sprite.scale : 1;
}
