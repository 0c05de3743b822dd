package unnamed;

/** Player profile opened from the friend list (FriendListScreen): asks the server for the player's info. */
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

    public final void setPlayer(final int id, final String name) {
        this.playerId = id;
        this.playerName = name;
    }

    public final void open(final Object previous) {
        Router.getInstance().requestPlayerInfo(this.playerId);
    }
}
