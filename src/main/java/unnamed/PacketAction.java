/*
 * Action that sends one packet through PacketSender3 carrying the id as an int followed by x and y
 * as single bytes; the screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class PacketAction implements Action2 {
    private final int id;
    private final int x;
    private final int y;

    static {
        CalraRel.classLoaded("tz");
    }

    PacketAction(FarmScreen screen, int id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public final void perform() {
        PacketSender3.getInstance().sendIntByteByte(this.id, this.x, this.y);
    }

    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tz");
    }
}
