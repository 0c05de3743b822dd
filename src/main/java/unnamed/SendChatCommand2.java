/*
 * Reads the input dialog's text field and, when it is not empty, passes the text to askUsePhone on
 * the owner of the stored ShowAccountNameTask. Empty input is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class SendChatCommand2 implements Action2 {
    private ShowAccountNameTask target;

    SendChatCommand2(ShowAccountNameTask target) {
        this.target = target;
    }

    public final void execute() {
        String text;
        if ((text = main.canvas.inputDialog.textField.getText()).equals("")) {
            return;
        }

        ShowAccountNameTask task = this.target;
        task.owner.askUsePhone(text);
    }

    static {
        CalraRel.classLoaded("yr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yr");
    }

    public static void staticSuperCleaningRoutine() {}
}
