/*
 * When run, sends the stored x, y and id through PacketSender3.sendIntBytesShort. The outer action
 * passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class PositionAction implements Action2 {

    static {
        CalraRel.classLoaded("um");
    }

    PositionAction(final SpinItemAction2 outer, final int x, final int y, final int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }

    private final int x;
    private final int y;
    private final int id;

    public final void execute() {
        PacketSender3.getInstance().sendIntBytesShort(this.x, this.y, this.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("um");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
