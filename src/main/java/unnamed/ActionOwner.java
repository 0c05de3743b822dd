package unnamed;

/** Owner type of the BC DelayedAction3 ("save level, run next" wrapper; the owner is not used). */
public class ActionOwner {
}
