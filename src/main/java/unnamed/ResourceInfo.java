/*
 * A plain holder of three public strings, name, hash and url, with no behaviour besides the
 * class-load calls.
 */
package unnamed;

import calrarel.CalraRel;

public final class ResourceInfo {

    static {
        CalraRel.classLoaded("qk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qk");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public String name;
    public String hash;
    public String url;
}
