/*
 * Action that, when run, puts the LuckyWheelScreen's parent canvas into full-screen mode and then
 * closes the screen, in that order.
 */
package unnamed;

import calrarel.CalraRel;

final class FlushTask implements Action {
    private LuckyWheelScreen owner;

    static {
        CalraRel.classLoaded("pw");
    }

    FlushTask(LuckyWheelScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        BaseCanvas gl = LuckyWheelScreen.getParentScreen(this.owner);
        gl.enterFullScreen();
        this.owner.onClose();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
