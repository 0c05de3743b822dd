/*
 * Plain record with a text label and two integers, count and amount, and no logic of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class ItemEntry2 {
    public String label;
    public int count;
    public int amount;

    static {
        CalraRel.classLoaded("km");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("km");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
