package unnamed;

/** Another BC name of SpriteFlags (ItemSprite). */
public class SpriteTransform extends SpriteFlags {
}
