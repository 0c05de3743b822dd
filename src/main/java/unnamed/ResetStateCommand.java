/*
 * Action that clears the pending request on its SelectionState (requestIndex -1, requestPending
 * false), then asks the PacketSender singleton to send a refresh.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetStateCommand implements Action2 {
    private SelectionState state;

    ResetStateCommand(SelectionState state) {
        this.state = state;
    }

    public final void execute() {
        this.state.requestIndex = -1;
        this.state.requestPending = false;
        PacketSender.getInstance().sendRefresh();
    }

    static {
        CalraRel.classLoaded("yu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yu");
    }

    public static void staticSuperCleaningRoutine() {}
}
