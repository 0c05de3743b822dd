package unnamed;

/** Owner type of the BC DelayedTask ("save level, run next" wrapper; the owner is not used). */
public class AvatarScreen {
}
