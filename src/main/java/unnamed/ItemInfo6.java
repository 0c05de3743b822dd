/*
 * Holds one record and finds records by id in a Vector.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/** A farm shop/crop record (orig. ur): seeds, animals and products with price and counts. Also called ShopItem. */
public class ItemInfo6 {

    public short id;
    public String label = "";
    public byte kind;
    public short level;
    public int price;
    public int[] counts = new int[2];

    static {
        CalraRel.classLoaded("ur");
    }

    public static ItemInfo6 find(final Vector vector, final int id) {
        return findById(vector, id);
    }

    /**
     * Linear scan that returns the first element with a matching id in Vector order, or null for
     * an empty Vector or no match. Every element must be an ItemInfo6.
     */
    public static ItemInfo6 findById(final Vector vector, final int id) {
        int a = vector.size();
        for (int i = 0; i < a; ++i) {
            ItemInfo6 ft;
            if ((ft = (ItemInfo6) vector.elementAt(i)).id == id) {
                return ft;
            }
        }

        return null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ur");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
