/*
 * Action bound at construction to a single LoginMenu; each time it is performed it calls that
 * menu's updateMenu method.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateCommand implements Action {
    private LoginMenu owner;

    static {
        CalraRel.classLoaded("kw");
    }

    UpdateCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.updateMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kw");
    }

    public static void staticSuperCleaningRoutine() {}
}
