/*
 * An Action2 whose execute calls the static PlacementScreen.exit; it keeps the LoginScreen
 * reference given to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class InitAction
implements Action2 {
    private LoginScreen owner;

    InitAction(LoginScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        PlacementScreen.exit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bao");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("bao");
    }
}
