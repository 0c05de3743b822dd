/*
 * Action that calls refresh on the SelectionState it was built with; all the work happens in
 * SelectionState.refresh.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshCommand3 implements Action2 {
    private SelectionState state;

    RefreshCommand3(SelectionState state) {
        this.state = state;
    }

    public final void execute() {
        this.state.refresh();
    }

    static {
        CalraRel.classLoaded("yt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yt");
    }

    public static void staticSuperCleaningRoutine() {}
}
