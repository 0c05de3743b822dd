/*
 * Action bound to one SoundController: running it passes that controller to the static
 * SoundController.flush, so the flush targets the instance captured at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class FlushAction implements Action2
{
    private SoundController owner;
    
    static {
        CalraRel.classLoaded("zi");
    }
    FlushAction(final SoundController owner) {
        this.owner = owner;
    }
    
    public final void run() {
        SoundController.flush(this.owner);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zi");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
