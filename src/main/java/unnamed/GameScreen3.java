package unnamed;

import java.util.Vector;

/**
 * BC chat screen's "Menu" action (ChatScreen4; twin TabMenuCommand): opens a menu with "Đóng tab"
 * (when a private tab is open; the same class with closeTab set) and "Đóng" (ReleaseAction).
 */
final class GameScreen3 implements Action {
    final ChatScreen4 session;
    private final boolean closeTab;

    GameScreen3(ChatScreen4 session) {
        this(session, false);
    }

    GameScreen3(ChatScreen4 session, boolean closeTab) {
        this.session = session;
        this.closeTab = closeTab;
    }

    public final void run() {
        if (closeTab) {
            session.removeTab(session.getTab(session.currentTab));
            return;
        }
        Vector options = new Vector();
        if (session.currentTab != 0) {
            options.addElement(new MenuItem("Đóng tab", new GameScreen3(session, true)));
        }
        options.addElement(new MenuItem("Đóng", new ReleaseAction(this)));
        main.display.menu.showSimple(options, 0);
    }
}
