/*
 * Action that sends the server an item action for Engine.selectedPlayer, using the held
 * animation's current frame and the value 1; the Engine argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class NotifyServerTask implements Action {
    private final Animation owner;

    static {
        CalraRel.classLoaded("bc");
    }

    NotifyServerTask(Engine engine, Animation a) {
        this.owner = a;
    }

    public final void run() {
        PacketSender2.getInstance().sendItemAction(Engine.selectedPlayer.id, owner.frame, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bc");
    }

    public static void staticSuperCleaningRoutine() {}
}
