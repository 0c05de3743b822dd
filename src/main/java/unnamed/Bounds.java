package unnamed;

import calrarel.CalraRel;

public final class Bounds
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int value;
    
    static {
        CalraRel.classLoaded("z");
    }
    public Bounds(final int bottom, final int left, final int top, final int right, final boolean flag) {
        this.bottom = bottom;
        this.left = left;
        this.top = top;
        this.right = right;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("z");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
