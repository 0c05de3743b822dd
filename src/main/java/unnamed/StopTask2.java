/*
 * An Action that calls shutdown on the Engine given at construction, so the shutdown happens only
 * when the action is performed.
 */
package unnamed;

import calrarel.CalraRel;

final class StopTask2 implements Action {

    private Engine owner;

    static {
        CalraRel.classLoaded("ad");
    }

    StopTask2(final Engine engine) {
        owner = engine;
    }
    
    public final void perform() {
        owner.shutdown();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ad");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
