/*
 * Wraps another Action2: on execute it first saves the avatar options with the value 100, then
 * runs the wrapped action, so the save always happens first.
 */
package unnamed;

import calrarel.CalraRel;

final class DelayedAction
implements Action2 {
    private final Action2 action;

    DelayedAction(OptionsMenu optionsMenu, Action2 action) {
        this.action = action;
    }

    public final void execute() {
        AvatarOptionsScreen.getInstance().saveSettings(100);
        this.action.execute();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bap");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("bap");
    }
}
