/*
 * When executed, this action calls the static GameTable.showInviteMenu; the GameTable passed to
 * the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetStateAction3 implements Action2 {

    static {
        CalraRel.classLoaded("to");
    }

    ResetStateAction3(GameTable screen) {
    }

    public final void execute() {
        GameTable.showInviteMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("to");
    }

    public static void staticSuperCleaningRoutine() {}
}
