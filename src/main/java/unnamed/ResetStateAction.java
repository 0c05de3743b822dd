/*
 * Action that shows the farm screen unless the local player's state is 2 or 13. It then sends a
 * packet with command byte 82, closes the canvas dialog and clears the owner's currentDialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetStateAction implements Action2 {

    private EffectLookup owner;

    static {
        CalraRel.classLoaded("bct");
    }

    ResetStateAction(EffectLookup owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (main.game.player.state != 2 && main.game.player.state != 13) {
            FarmScreen.getInstance().showScreen();
        }

        PacketWriter2 writer;
        (writer = PacketSender3.getInstance()).open((byte) 82);
        writer.finish();
        main.canvas.closeDialog();
        this.owner.currentDialog = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bct");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
