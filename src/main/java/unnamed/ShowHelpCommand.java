/*
 * Action bound at construction to a single LoginMenu; each time it is performed it calls that
 * menu's showHelp method.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowHelpCommand implements Action {
    private LoginMenu owner;

    static {
        CalraRel.classLoaded("kv");
    }

    ShowHelpCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        owner.showHelp();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kv");
    }

    public static void staticSuperCleaningRoutine() {}
}
