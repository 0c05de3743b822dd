/*
 * A mutable pair of short x and y values with no behaviour besides its classLoaded calls.
 */
package unnamed;

public final class ShortPair {

    public short  x;
    public short y;
    
    static {
    	calrarel.CalraRel.classLoaded("bd");
    }
    
    public static void staticClinitSuperClone() {
    	calrarel.CalraRel.classLoaded("bd");
    }
    
    
    public static void staticSuperCleaningRoutine() {
    }
}
