package unnamed;

/** Another BS name of the map state GameState. */
public class GameUtil extends GameState {

    /** The avatar with an id, or null (same as findPlayer). */
    public static TargetInfo findCharacter(int id) {
        return findPlayer(id);
    }
}
