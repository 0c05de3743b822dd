/*
 * Callback that asks the CityMap it was built with to build its options menu each time it runs; it
 * keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class BuildOptionsCallback implements Action2 {
    private CityMap owner;

    static {
        CalraRel.classLoaded("bbp");
    }

    BuildOptionsCallback(CityMap owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.buildOptionsMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbp");
    }

    public static void staticSuperCleaningRoutine() {}
}
