/*
 * Action that asks the PacketSender singleton to send a surrender; the item-menu action given to
 * the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class EndSceneCommand implements Action2 {
    EndSceneCommand(ItemMenuAction2 action) {
    }

    public final void execute() {
        PacketSender.getInstance().sendSurrender();
    }

    static {
        CalraRel.classLoaded("yv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yv");
    }

    public static void staticSuperCleaningRoutine() {}
}
