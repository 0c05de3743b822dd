/*
 * Plain mutable record holding a label, an int value, byte level, kind and state, and visible and
 * enabled flags. It has no behaviour beyond the class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class MenuItemData {

    static {
        CalraRel.classLoaded("mo");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mo");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public String label;
    public int value;
    public byte level;
    public byte kind;
    public byte state;
    public boolean visible;
    public boolean enabled;
}
