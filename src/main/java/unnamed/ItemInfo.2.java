package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ItemInfo {

    public short id;
    public String label = "";
    public byte kind;
    public short level;
    public int price;
    public int[] counts = new int[2];

    static {
        CalraRel.classLoaded("ur");
    }

    public static ItemInfo findById(final Vector vector, final int id) {
        int a = vector.size();
        for (int i = 0; i < a; ++i) {
            ItemInfo ft;
            if ((ft = (ItemInfo) vector.elementAt(i)).id == id) {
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
