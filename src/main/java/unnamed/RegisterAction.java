/*
 * A login-screen action that shows a wait screen, calls LoginScreen.clearConfirm with false, and
 * then sends command -30 carrying the username and password as strings.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class RegisterAction implements Action {
  private LoginScreen owner;
  
  static {
    CalraRel.classLoaded("gp");
  }
  
  RegisterAction(LoginScreen screen) {
    this.owner = screen;
  }
  
  public final void perform() {
    Display.setWaitText("Đang đăng ký");
    Display.showWait();
    LoginScreen.clearConfirm(this.owner, false);
    PacketWriter packetWriter = Client.getWriter();
    // Both fields are lowercased before sending, so Abc and abc send the same bytes.
    String username = this.owner.usernameField.getText().toLowerCase();
    String password = this.owner.passwordField.getText().toLowerCase();
    String loginName = username;
    PacketWriter writer = packetWriter;
    packetWriter.begin((byte)-30);
    writer.writeString(loginName);
    writer.writeString(password);
    writer.send();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gp");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
