/*
 * Reads the text typed into the shared input dialog, passes it to LoginService's login with both
 * other arguments set to 0, and then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMainMenuAction 
implements Action2 {
    public final void execute() {
        LoginService.getInstance().login(main.instance.inputDialog.textField.getText(), 0, 0);
        main.instance.closeDialog();
    }

    ShowMainMenuAction(PasswordPromptAction prompt) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("baq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("baq");
    }
}
