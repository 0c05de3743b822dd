/*
 * Abstract Scale subclass that only reports its class tag when loaded and has an empty cleanup
 * hook.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class AbstractScreen extends Scale {
    static {
        CalraRel.classLoaded("wr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
