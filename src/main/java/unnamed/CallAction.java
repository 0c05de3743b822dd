/*
 * A login-screen action that dials the owner's hotline through a tel: URL when one is set.
 * Otherwise it shows a wait or busy display and sends command 5 with no payload.
 */
package unnamed;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

final class CallAction implements Action {
  private LoginScreen owner;
  
  static {
    CalraRel.classLoaded("gu");
  }
  
  CallAction(LoginScreen screen) {
    this.owner = screen;
  }
  
  public final void perform() {
    if (!this.owner.hotline.equals("")) {
      GameMidlet.openUrl("tel:" + this.owner.hotline);
      return;
    } 
    // The wait screen appears only when no connection is up yet.
    if (!NetworkClient.getInstance().connected) {
      Display.setWaitText("Đang kết nối");
      Display.showWait();
    } else {
      Display.showBusy();
    } 
    Client.getWriter().sendCommand((byte)5, null);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gu");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
