/*
 * Action that reads the text field of Display.inputForm, sends it as command 18 through
 * sendString, and then shows a fixed confirmation message straight after queuing the send.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SetPasswordAction extends Object implements Action {

    static {
        CalraRel.classLoaded("nc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nc");
    }

    public static void staticSuperCleaningRoutine() {
    }

    SetPasswordAction(GameState2 gamescreen) {
    }

    public final void run() {
        NetworkSender.getInstance().sendString(Display.inputForm.textField.getText());
        Display.showMessage("\u0110\u00e3 \u0111\u1eb7t m\u1eadt kh\u1ea9u.");
    }
}
