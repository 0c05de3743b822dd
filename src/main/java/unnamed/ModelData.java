/*
 * Plain data holder with public fields only: type bytes, a count, label and description text, two
 * offsets, a size, a frame range, and fixed-size timing and pattern arrays.
 */
package unnamed;

import calrarel.CalraRel;

public final class ModelData {
    public byte type, flags, subtype;
    public int count;
    public String label;
    public String description;
    public int[] offsets = new int[2];
    /**
     * Both frame bounds start at -1, and the arrays start with sizes 2, 3 and 3 by 12 until a
     * caller replaces them.
     */
    public short width, height, startFrame = -1, endFrame = -1;
    public short[] timings = new short[3];
    public byte[][] patterns = new byte[3][12];

    static {
        CalraRel.classLoaded("q");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
