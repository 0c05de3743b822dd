/*
 * An Action2 callback that, when executed, marks its LuckyWheelScreen2 ready through the screen's
 * static setReady; the screen is fixed at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ApplyAction
        implements Action2 {

    static {
        CalraRel.classLoaded("qn");
    }

    ApplyAction(LuckyWheelScreen2 screen) {
        owner = screen;
    }

    public final void execute() {
        LuckyWheelScreen2.setReady(owner, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qn");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private LuckyWheelScreen2 owner;
}
