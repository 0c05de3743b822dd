/*
 * Plain data record for an item holding an id, a kind, a description and five int values, with no
 * logic of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class ItemInfo {
    public short id;
    public byte kind;
    public String description;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;

    static {
        CalraRel.classLoaded("bcg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcg");
    }

    public static void staticSuperCleaningRoutine() {}
}
