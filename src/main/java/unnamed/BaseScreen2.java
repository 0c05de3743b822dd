/*
 * Abstract Scale subclass whose only code reports its loading to CalraRel under "wd", both at
 * class initialization and on demand, plus an empty cleanup hook.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class BaseScreen2 extends Scale {

    static {
        CalraRel.classLoaded("wd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
