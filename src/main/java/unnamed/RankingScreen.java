package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The ranking / achievements screen (no twin in the tree; BC CloseAndRankCommand, StatsAction, FriendListScreen
 * reach it as RankingScreen, StatsView, OverlayScreen). It lists text lines the server sends (setLines) and
 * returns to the screen it was opened from.
 */
public class RankingScreen extends BaseScreen {
    private static RankingScreen instance;
    public Vector lines = new Vector();
    public Object previous;

    public static RankingScreen getInstance() {
        if (instance == null) {
            instance = new StatsView();
        }
        return instance;
    }

    public final void show() {
        this.show(main.canvas.currentScreen);
    }

    public final void show(final Object previous) {
        this.previous = previous;
        // asks for the achievements as the lobby's "Xem thành tích" does (ReturnHomeAction); the answer is the
        // ranking LIST, shown by the list screen (FriendListScreen) over the screen it was opened from
        main.canvas.showWaiting();
        CharacterService.getInstance().navigate(main.session.profile.homeScreenId);
    }

    public final void setLines(final Vector lines) {
        this.lines = lines;
    }

    public void update() {
    }

    public void paint(final Graphics g) {
        super.paint(g);
        for (int i = 0; i < this.lines.size(); ++i) {
            g.drawString((String) this.lines.elementAt(i), 10, 20 + i * 16, 0);
        }
    }
}
