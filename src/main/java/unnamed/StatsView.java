package unnamed;

/** BC name (StatsAction) of the ranking/achievements screen RankingScreen. */
public class StatsView extends OverlayScreen {
    public static StatsView getInstance() {
        return (StatsView) RankingScreen.getInstance();
    }
}
