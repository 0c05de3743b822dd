package unnamed;

/** BC alias of Sprite: DisplayConfig.scale is Sprite.scale (twin lines use BaseEntity.scale). */
public abstract class DisplayConfig extends Sprite {
}
