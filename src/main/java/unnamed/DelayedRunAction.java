/*
 * Wraps another action: run first saves the avatar settings with argument 50, then runs the
 * wrapped action, so the save always comes before it.
 */
package unnamed;

import calrarel.CalraRel;

final class DelayedRunAction implements Action2
{
    private final Action2 next;
    
    static {
        CalraRel.classLoaded("zo");
    }
    DelayedRunAction(final SettingsMenu menu, final Action2 next) {
        this.next = next;
    }
    
    public final void run() {
        AvatarOptionsScreen.getInstance().saveSettings(50);
        this.next.run();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zo");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
