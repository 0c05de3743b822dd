/*
 * Callback that calls release on the EffectLookup it was built with, once per run; it keeps no
 * state besides that reference.
 */
package unnamed;

import calrarel.CalraRel;

final class ReleaseEffectTask implements Action2 {
    private EffectLookup owner;

    static {
        CalraRel.classLoaded("bcp");
    }

    ReleaseEffectTask(EffectLookup owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.release();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcp");
    }

    public static void staticSuperCleaningRoutine() {}
}
