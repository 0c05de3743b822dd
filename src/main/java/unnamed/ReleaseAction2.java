/*
 * An Action2 that shows the parent screen of its LuckyWheelScreen2 and then calls the wheel
 * screen's reset, in that order, when executed.
 */
package unnamed;

import calrarel.CalraRel;

final class ReleaseAction2
        implements Action2 {

    static {
        CalraRel.classLoaded("qp");
    }

    ReleaseAction2(LuckyWheelScreen2 screen) {
        owner = screen;
    }

    public final void execute() {
        LuckyWheelScreen2.getParentScreen(owner).showScreen();
        owner.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qp");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private LuckyWheelScreen2 owner;
}
