/*
 * Action that calls refresh on the SoundController it was built with; it keeps no state of its
 * own, so each run refreshes again.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction4 implements Action2
{
    private SoundController owner;
    
    static {
        CalraRel.classLoaded("yx");
    }
    ReloadAction4(final SoundController owner) {
        this.owner = owner;
    }
    
    public final void run() {
        this.owner.refresh();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yx");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
