/*
 * Action whose execute calls returnToLobby on the static GameState2.current, not on the GameState2
 * handed to the constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class BackToLobbyAction implements Action {
    static {
        CalraRel.classLoaded("cc");
    }

    BackToLobbyAction(GameState2 gameState) {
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
