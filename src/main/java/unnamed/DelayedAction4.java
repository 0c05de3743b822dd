/*
 * An Action that applies one byte of a captured array through Engine.applyByte and then performs
 * the action of ListPanel's closeItem when one is set.
 */
package unnamed;

import calrarel.CalraRel;

final class DelayedAction4 implements Action {

    private Engine owner;
    private final int index;
    private final byte[] data;

    static {
        CalraRel.classLoaded("al");
    }

    DelayedAction4(final Engine engine, final int n, final byte[] data) {
        owner = engine;
        this.index = n;
        this.data = data;
    }
    
    public final void perform() {
        // Index 0 is applied only while Navigator.pending is -1; any other index is applied
        // unconditionally. The closing step runs in either case.
        if (index != 0 || Navigator.pending == -1) {
            Engine.applyByte(data[index]);
        }
        if (ListPanel.getInstance().closeItem != null) {
            ListPanel.getInstance().closeItem.action.perform();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("al");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
