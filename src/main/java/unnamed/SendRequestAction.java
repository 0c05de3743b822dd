/*
 * Action that sends an item action with code 2 for Engine.selectedPlayer's id and the target's
 * objectId. Engine.selectedPlayer must be set when it runs, and the engine argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SendRequestAction implements Action {
    private final Animation target;

    static {
        CalraRel.classLoaded("ay");
    }

    SendRequestAction(Engine engine, Animation target) {
        this.target = target;
    }

    public final void run() {
        PacketSender2.getInstance().sendItemAction(Engine.selectedPlayer.id, this.target.objectId, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ay");
    }

    public static void staticSuperCleaningRoutine() {}
}
