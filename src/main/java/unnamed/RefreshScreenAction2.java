/*
 * When executed, this action calls the static GameTable.registerTable; it keeps the GameTable it
 * was built with, but execute uses only the static call.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshScreenAction2 implements Action2 {

    private GameTable screen;

    static {
        CalraRel.classLoaded("tm");
    }

    RefreshScreenAction2(GameTable screen) {
        this.screen = screen;
    }

    public final void execute() {
        GameTable.registerTable();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tm");
    }

    public static void staticSuperCleaningRoutine() {}
}
