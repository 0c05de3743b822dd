/*
 * Action bound at construction to a single LoginMenu; each time it is performed it calls that
 * menu's refreshMenu method.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshMenuCommand implements Action {
    private LoginMenu owner;

    static {
        CalraRel.classLoaded("kt");
    }

    RefreshMenuCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.refreshMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kt");
    }

    public static void staticSuperCleaningRoutine() {}
}
