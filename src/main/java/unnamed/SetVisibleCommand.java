/*
 * Action bound at construction to a single LoginMenu; each time it is performed it calls
 * LoginMenu.setActive with false.
 */
package unnamed;

import calrarel.CalraRel;

final class SetVisibleCommand implements Action {
    private LoginMenu owner;

    static {
        CalraRel.classLoaded("kr");
    }

    SetVisibleCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        LoginMenu.setActive(this.owner, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kr");
    }

    public static void staticSuperCleaningRoutine() {}
}
