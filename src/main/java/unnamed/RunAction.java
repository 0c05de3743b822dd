/*
 * Action that, when executed, calls leaveCleanup on the FarmScreen2 it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class RunAction implements Action2 {
    private FarmScreen2 invokeRef;

    static {
        CalraRel.classLoaded("wo");
    }

    RunAction(FarmScreen2 screen) {
        invokeRef = screen;
    }

    public final void execute() {
        this.invokeRef.leaveCleanup();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wo");
    }

    public static void staticSuperCleaningRoutine() {
        
    }
}
