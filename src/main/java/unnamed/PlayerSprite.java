package unnamed;

/** BattleMessageHandler2's name for the avatar ({@link Player}; BC Character extends it). */
public class PlayerSprite extends Entity {
}
