/*
 * An action bound to one GameTable instance: executing it calls showSeatMenu on the table given to
 * the constructor, not on a static current table.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenActionA implements Action2 {

    private GameTable screen;

    static {
        CalraRel.classLoaded("tk");
    }

    ScreenActionA(GameTable screen) {
        this.screen = screen;
    }

    public final void execute() {
        screen.showSeatMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tk");
    }

    public static void staticSuperCleaningRoutine() {}
}
