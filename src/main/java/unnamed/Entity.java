package unnamed;

/** FriendListScreen's name for the avatar ({@link Player}; BC Character extends it). */
public class Entity extends PlayerEntry {
}
