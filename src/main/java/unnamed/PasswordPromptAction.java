/*
 * Opens the shared input dialog with a password prompt and the value 2, makes it the active
 * dialog, and passes a ShowMainMenuAction as its action.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordPromptAction
implements Action2 {
    PasswordPromptAction(PlacementScreen screen) {
    }

    public final void execute() {
        main.instance.inputDialog.show("M\u1eadt kh\u1ea9u:", new ShowMainMenuAction(this), 2);
        main.instance.activeDialog = main.instance.inputDialog;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bar");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("bar");
    }
}
