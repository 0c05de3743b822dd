/*
 * Plain holder of public int fields with no logic of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class Bounds
{
    public int left;
    public int top;
    public int anchor;
    public int type;
    public int height;
    
    static {
        CalraRel.classLoaded("z");
    }
    /**
     * Arguments map by position: the first goes to type and the fourth to anchor; height is not
     * set here and stays 0.
     */
    public Bounds(final int bottom, final int left, final int top, final int right, final boolean flag) {
        this.type = bottom;
        this.left = left;
        this.top = top;
        this.anchor = right;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("z");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
