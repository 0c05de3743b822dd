/*
 * An action that only shows one fixed text through Display.showMessage; the login screen argument
 * is ignored.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class PhoneHintAction implements Action {
  static {
    CalraRel.classLoaded("gq");
  }
  
  PhoneHintAction(LoginScreen screen) {}
  
  public final void perform() {
    Display.showMessage("Bạn phải dùng số điện thoại đăng ký tài khoản để lấy mật khẩu.");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gq");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
