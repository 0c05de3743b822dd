package unnamed;

/** BC sprite transform constants (twin of MovingSprite2.defaultMode). */
public class SpriteFlags {

    /** The mirrored transform (javax.microedition.lcdui.game.Sprite.TRANS_MIRROR). */
    public static int mirror = 2;
}
