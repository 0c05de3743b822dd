/*
 * Action that opens the shared input dialog titled "Account name" in mode 3, with a
 * SubmitTextAction built from this command. It then sets the dialog as Display.popup, which
 * BaseCanvas.paint checks.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class OpenAccountCommand implements Action {
    final LoginMenu owner;

    static {
        CalraRel.classLoaded("kl");
    }

    OpenAccountCommand(LoginMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        Display.inputDialog.open("Tên tài khoản", new SubmitTextAction(this), 3);
        Display.popup = Display.inputDialog;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kl");
    }

    public static void staticSuperCleaningRoutine() {}
}
