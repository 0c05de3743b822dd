/*
 * Action that sends a ping through PacketSender3 and then closes the canvas dialog; its
 * constructor ignores its argument.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMenuAction implements Action2 {

    static {
        CalraRel.classLoaded("bcs");
    }

    ShowMenuAction(EffectLookup n) {
    }

    public final void execute() {
        PacketSender3.getInstance().sendPing();
        main.canvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
