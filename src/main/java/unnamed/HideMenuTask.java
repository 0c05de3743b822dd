/*
 * An Action that turns off auto-close on the shared FriendListScreen; the Engine passed to the
 * constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class HideMenuTask implements Action {

    static {
        CalraRel.classLoaded("ae");
    }

    HideMenuTask(final Engine engine) {
    }
    
    public final void perform() {
        FriendListScreen.getInstance().setAutoClose(false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ae");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
