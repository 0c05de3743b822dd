/*
 * A mutable pair of short coordinates with no behaviour of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class ShortPoint {
    static {
        CalraRel.classLoaded("sl");
    }

    public short x;
    public short y;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
