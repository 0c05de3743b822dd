package unnamed;

/**
 * BC name of the private-chat page opened by "Nhắn tin" in the friend list (FriendListScreen.onSelect; twin of
 * ChatScreen4.openTab + show): the message centre ChatScreen2 with a tab for the friend.
 */
public class PlayerInfoScreen {
    private static PlayerInfoScreen instance;
    public int playerId;
    public String playerName;

    public static PlayerInfoScreen getInstance() {
        if (instance == null) {
            instance = new PlayerInfoScreen();
        }
        return instance;
    }

    /** Opens (or selects) the private tab of the player. */
    public final void setPlayer(final int id, final String name) {
        this.playerId = id;
        this.playerName = name;
        ChatScreen2.getInstance().openChat(id, name);
    }

    /** Shows the message centre; its "Đóng" returns to the screen before the list (the park if none). */
    public final void open(final Object previous) {
        ChatScreen2.getInstance().open(previous instanceof BaseScreen ? (BaseScreen) previous : GameController.getInstance());
    }
}
