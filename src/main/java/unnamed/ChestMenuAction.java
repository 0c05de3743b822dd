/*
 * Builds a two-entry menu whose entries run ConfirmUpgradeAction and ChangePasswordAction, and
 * opens it as a row list; the screen passed to the constructor is not kept.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ChestMenuAction implements Action2 {
  
  public void run() {
    Vector vector = new Vector();
    vector.addElement(new MenuItem2("Nâng cấp rương", new ConfirmUpgradeAction(this)));
    vector.addElement(new MenuItem2("Đặt mật khẩu", new ChangePasswordAction(this)));
    // Mode 0 places the row list at the left edge of the screen.
    main.canvas.menu.openHorizontal(vector, 0);
  }
  
  static {
    CalraRel.classLoaded("bff");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bff");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  ChestMenuAction(PlacementScreen screen) {}
}
