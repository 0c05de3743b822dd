package unnamed;

import calrarel.CalraRel;

final class cc implements Action {
    static {
        CalraRel.classLoaded("cc");
    }

    cc(GameState2 gameState) {
    }

    public final void execute() {
        GameState2.current.returnToLobby();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
