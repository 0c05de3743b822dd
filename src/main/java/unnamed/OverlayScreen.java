package unnamed;

/** BC name (FriendListScreen) of the ranking/achievements screen RankingScreen. */
public class OverlayScreen extends RankingScreen {
    public static OverlayScreen getInstance() {
        return (OverlayScreen) RankingScreen.getInstance();
    }
}
