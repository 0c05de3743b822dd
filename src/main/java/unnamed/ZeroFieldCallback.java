/*
 * Callback that sets value on the ValueHolder it was built with to 0; each run writes 0 again,
 * whatever the current value.
 */
package unnamed;

import calrarel.CalraRel;

final class ZeroFieldCallback implements Action2 {
    private ValueHolder target;

    static {
        CalraRel.classLoaded("bbq");
    }

    ZeroFieldCallback(ValueHolder target) {
        this.target = target;
    }

    public final void run() {
        target.value = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbq");
    }

    public static void staticSuperCleaningRoutine() {}
}
