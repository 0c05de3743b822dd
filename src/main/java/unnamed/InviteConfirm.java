/*
 * Menu action that sends an invitation reply for one target id and then resets the canvas.
 */
package unnamed;

import calrarel.CalraRel;

final class InviteConfirm implements Action2
{
    private final int targetId;

    static
    {
        CalraRel.classLoaded("rc");
    }

    InviteConfirm(FarmScreen owner, int targetId)
    {
        this.targetId = targetId;
    }

    public final void run()
    {
        // Sends byte 1 followed by the target id as an int.
        PacketSender3.getInstance().sendByteInt(1, this.targetId);
        // Reset happens only after the send call returns.
        main.canvas.reset();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
