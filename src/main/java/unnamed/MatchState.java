package unnamed;

/** BC flag (ShowChatAction) that a match of the ranking event is running (maps 24 and 53). */
public class MatchState {
    public static boolean active;
}
