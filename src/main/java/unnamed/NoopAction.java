/*
 * Action2 whose execute does nothing; the constructor ignores its EffectLookup argument.
 */
package unnamed;

import calrarel.CalraRel;

final class NoopAction implements Action2 {

    static {
        CalraRel.classLoaded("bcw");
    }

    NoopAction(EffectLookup n) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
