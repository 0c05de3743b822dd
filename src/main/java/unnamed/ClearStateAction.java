package unnamed;

import calrarel.CalraRel;

final class ClearStateAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sn");
    }

    private GameSession session;

    ClearStateAction(GameSession session) {
        this.session = session;
    }

    public final void run() {
        session.members.removeAllElements();
        session.messages.removeAllElements();
        GameSession.tableOf(session).clear();
        main.game.sessionView = null;
        main.game.closeDialog();
        GameSession.current = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
