/*
 * An Action that passes the ListPanel given at construction to the static ListPanel.close when it
 * is performed.
 */
package unnamed;

import calrarel.CalraRel;

final class ReleaseTask2 implements Action {

    private ListPanel host;

    static {
        CalraRel.classLoaded("a");
    }

    ReleaseTask2(final ListPanel panel) {
        host = panel;
    }
    
    public final void perform() {
        ListPanel.close(host);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("a");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
