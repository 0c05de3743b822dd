/*
 * Plain holder of four integer edges plus a flags field, all public and mutable.
 */
package unnamed;

import calrarel.CalraRel;

public final class Bounds2
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int flags;

    static
    {
        CalraRel.classLoaded("rf");
    }

    /**
     * The parameter order starts with bottom, not left, so callers must pass values in that order;
     * flags stays 0 after construction.
     */
    public Bounds2(int bottom, int left, int top, int right, boolean isHand)
    {
        this.bottom = bottom;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rf");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
