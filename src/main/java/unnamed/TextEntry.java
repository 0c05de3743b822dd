/*
 * Holder of three public strings, key, value and hint, with no behaviour besides the class-load
 * report.
 */
package unnamed;

import calrarel.CalraRel;

public final class TextEntry {
    public String key;
    public String value;
    public String hint;

    static {
        CalraRel.classLoaded("pr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
