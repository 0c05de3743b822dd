/*
 * Action that closes its owning EffectLookup first and then sends a ping through PacketSender3.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitAction implements Action2 {

    private EffectLookup owner;

    static {
        CalraRel.classLoaded("bcq");
    }

    ExitAction(EffectLookup owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.close();
        PacketSender3.getInstance().sendPing();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
