/*
 * When executed, this action sends the current GameTable back to the lobby; the screen passed to
 * the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseDialogAction2 implements Action2 {

    static {
        CalraRel.classLoaded("tl");
    }

    CloseDialogAction2(GameTable screen) {
    }

    public final void execute() {
        GameTable.current.returnToLobby();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tl");
    }

    public static void staticSuperCleaningRoutine() {}
}
