/*
 * Plain record of short, int, byte, String and Vector fields with no logic; its only methods
 * report class loading and do nothing on cleanup.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class FarmData {

    public short id;
    public short level;
    public short stage;
    public short price;
    public short count;
    public short span;
    public String name;
    public int time;
    public byte kind;
    public Vector items;

    static {
        CalraRel.classLoaded("vy");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
