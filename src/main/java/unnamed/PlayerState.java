package unnamed;

/** BC name of Guard's farm state (MapSprite: the barn selection marker, Guard.lastMapId). */
public class PlayerState extends Guard {
}
