/*
 * A login-screen action that sends command 4 carrying the message fixed at construction. Before
 * sending, it shows a wait screen when no connection is up, or a busy indicator otherwise.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SendMessageAction2 implements Action {
  private final String message;
  
  static {
    CalraRel.classLoaded("gr");
  }
  
  SendMessageAction2(LoginScreen screen, String message) {
    this.message = message;
  }
  
  public final void perform() {
    if (!NetworkClient.getInstance().connected) {
      Display.setWaitText("Đang kết nối");
      Display.showWait();
    } else {
      Display.showBusy();
    } 
    Client.getWriter().sendCommand((byte)4, this.message);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gr");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
