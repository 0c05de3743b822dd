/*
 * Sends a target selection built from the scrolling text's offset and the selected player's id.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectTargetOptionAction implements Action {
    private final ScrollingText target;

    static {
        CalraRel.classLoaded("cz");
    }

    SelectTargetOptionAction(final Engine this$0, final ScrollingText target) {
        this.target = target;
    }

    public final void run() {
        // With no player selected, -1 is sent in place of an id.
        if (Engine.selectedPlayer != null) {
            Client.getInstance().selectTarget(this.target.offset, Engine.selectedPlayer.id);
        }
        else {
            Client.getInstance().selectTarget(this.target.offset, -1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cz");
    }

    public static void staticSuperCleaningRoutine() {}
}
