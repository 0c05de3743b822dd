/*
 * Sends a registration request. It shows the registering wait dialog and clears the login screen's
 * confirm state, then writes packet -30 with the username and password.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterCommand implements Action2 {
    private LoginScreen owner;

    RegisterCommand(LoginScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        main.canvas.setWaitMessage("Đang đăng ký");
        main.canvas.showWaitDialog();
        LoginScreen.clearConfirm(this.owner, false);
        PacketWriter2 writer = CharacterService.getWriter();
        // Both fields are lower-cased before sending, so mixed-case input is registered in lower
        // case.
        String username = this.owner.usernameField.getText().toLowerCase();
        String password = this.owner.passwordField.getText().toLowerCase();
        // finish closes the packet opened here; the username is written before the password.
        writer.open((byte) -30);
        writer.writeUtf(username);
        writer.writeUtf(password);
        writer.finish();
    }

    static {
        CalraRel.classLoaded("yc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yc");
    }

    public static void staticSuperCleaningRoutine() {}
}
