/*
 * Action bound at construction to a single LoginMenu; each time it is performed it calls that
 * menu's initMenu method.
 */
package unnamed;

import calrarel.CalraRel;

final class InitCommand implements Action {

    private LoginMenu owner;

    static {
        CalraRel.classLoaded("ks");
    }

    InitCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        owner.initMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ks");
    }

    public static void staticSuperCleaningRoutine() {}
}
