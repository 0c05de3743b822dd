/*
 * Action bound at construction to a single LoginMenu; each time it is performed it calls that
 * menu's saveData method.
 */
package unnamed;

import calrarel.CalraRel;

final class SaveCommand implements Action {
    private LoginMenu owner;

    static {
        CalraRel.classLoaded("ku");
    }

    SaveCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        owner.saveData();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ku");
    }

    public static void staticSuperCleaningRoutine() {}
}
