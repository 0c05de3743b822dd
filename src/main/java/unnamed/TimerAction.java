/*
 * Action that sends 1 and its slot through PacketSender2.sendByteInt, then refreshes the display;
 * the Engine owner is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class TimerAction implements Action {

    private final int slot;

    static {
        CalraRel.classLoaded("w");
    }

    TimerAction(Engine owner, int slot) {
        this.slot = slot;
    }

    public final void run() {
        PacketSender2.getInstance().sendByteInt(1, slot);
        main.display.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("w");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
