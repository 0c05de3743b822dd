/*
 * Navigates the Router to the entity's count. The target is the selected player's id, or -1 when
 * FarmScreen.selectedPlayer is null, read when the action runs, not when it is built.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowEntityAction implements Action2 {

    private final TimedMessage entity;

    static {
        CalraRel.classLoaded("ui");
    }

    ShowEntityAction(FarmScreen screen, TimedMessage entity) {
        this.entity = entity;
    }

    public final void execute() {
        if (FarmScreen.selectedPlayer != null) {
            Router.getInstance().navigate(this.entity.count, FarmScreen.selectedPlayer.id);
        } else {
            Router.getInstance().navigate(this.entity.count, -1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ui");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
