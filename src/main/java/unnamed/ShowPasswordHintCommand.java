/*
 * Shows a fixed message saying the account's registered phone number must be used to get the
 * password; no request is sent.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowPasswordHintCommand implements Action2 {
    ShowPasswordHintCommand(LoginScreen screen) {
    }

    public final void execute() {
        main.canvas.showMessage("Bạn phải dùng số điện thoại đăng ký tài khoản để lấy mật khẩu.");
    }

    static {
        CalraRel.classLoaded("yd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yd");
    }

    public static void staticSuperCleaningRoutine() {}
}
