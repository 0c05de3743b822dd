/*
 * Plain holder of a byte array and two short arrays, offsets and indices; its only methods are the
 * class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class ImageData {
    public byte[] bytes;
    public short[] offsets;
    public short[] indices;

    static {
        CalraRel.classLoaded("yb");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yb");
    }

    public static void staticSuperCleaningRoutine() {}
}
