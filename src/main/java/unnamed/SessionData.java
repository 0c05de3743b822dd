package unnamed;

/** BaseCanvas name of the farm data {@link GameData}. */
public class SessionData extends GameData {

    public static void reset() {
        clear();
    }
}
