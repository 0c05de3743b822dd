/*
 * Wraps another action: running it first calls AvatarOptionsScreen.saveSettings(20), then executes
 * the wrapped action; the Launcher argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class DelayedAction2 implements Action2 {

    private final Action2 next;

    static {
        CalraRel.classLoaded("bcr");
    }

    DelayedAction2(Launcher launcher, Action2 next) {
        this.next = next;
    }

    public final void execute() {
        AvatarOptionsScreen.getInstance().saveSettings(20);
        this.next.execute();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
