/*
 * Callback that opens the shared text input with its prompt, a SendChatCommand2 bound to this task
 * and mode 3, then marks it as the active input, which makes BaseScreen.paint skip normal drawing.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowAccountNameTask implements Action2 {
    final LoginScreen owner;

    static {
        CalraRel.classLoaded("bcc");
    }

    ShowAccountNameTask(LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        main.gui.textInput.show("Tên tài khoản", new SendChatCommand2(this), 3);
        main.gui.activeInput = main.gui.textInput;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcc");
    }

    public static void staticSuperCleaningRoutine() {}
}
