package unnamed;

/** Another BC name of SpriteFlags (cj). */
public class SpriteTransform extends SpriteFlags {
}
