package unnamed;

/** BaseCanvas name of the farm data {@link GameData} (frames, images). */
public class SpriteStore extends GameData {
}
