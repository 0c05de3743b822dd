/*
 * Performing it calls u() on the GameState2 held as owner by the OptionsMenuAction it was built
 * with.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerCallAction implements Action {
    private OptionsMenuAction menu;
    static {
        CalraRel.classLoaded("ob");
    }
    OwnerCallAction(OptionsMenuAction menu) {
        this.menu = menu;
    }
    public final void perform() {
        menu.owner.u();
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ob");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
