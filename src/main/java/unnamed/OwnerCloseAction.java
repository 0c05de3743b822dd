/*
 * An Action2 that calls showMenu on the PlacementScreen passed to its constructor, so executing it
 * reopens that screen's menu.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerCloseAction
implements Action2 {
    private PlacementScreen owner;

    OwnerCloseAction(PlacementScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.showMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bal");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("bal");
    }
}
