/*
 * Abstract GameCanvas subclass whose only additions are a load-time CalraRel call, which
 * staticClinitSuperClone repeats, and an empty cleanup routine.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class BaseGameCanvas extends GameCanvas {

    static {
        CalraRel.classLoaded("ff");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ff");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
