package unnamed;

/** The friend-list name of the avatar {@link Player}. */
public class PlayerEntry extends TargetInfo {
}
