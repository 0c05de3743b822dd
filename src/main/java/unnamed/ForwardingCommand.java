/*
 * Action that passes execute straight to the wrapped Action2; the MenuBuilder argument is ignored,
 * and a null inner action makes execute throw NullPointerException.
 */
package unnamed;

import calrarel.CalraRel;

final class ForwardingCommand implements Action2 {
    private final Action2 inner;

    ForwardingCommand(MenuBuilder builder, Action2 inner) {
        this.inner = inner;
    }

    public final void execute() {
        this.inner.execute();
    }

    static {
        CalraRel.classLoaded("yi");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yi");
    }

    public static void staticSuperCleaningRoutine() {}
}
