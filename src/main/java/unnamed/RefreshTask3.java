/*
 * An Action that calls confirmExit on the shared CityScreen; the CityMenu passed to the
 * constructor is not used.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshTask3 implements Action {

    static {
        CalraRel.classLoaded("ab");
    }

    RefreshTask3(final CityMenu menu) {
    }
    
    public final void perform() {
        CityScreen.getInstance().confirmExit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ab");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
