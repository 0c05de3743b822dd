/*
 * Sends ServerEvents the value selected in the message dialog, the stored target and 1, then
 * closes the dialog; the handler argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnToMapAction
        implements Action2 {
    static {
        CalraRel.classLoaded("ry");
    }

    private final int target;

    ReturnToMapAction(PacketHandler4 handler, int target) {
        this.target = target;
    }

    public final void run() {
        // The selection is read before closeDialog runs.
        ServerEvents.getInstance().send(main.game.messageDialog.selection.getValue(), target, 1);
        main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
