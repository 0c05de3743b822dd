/*
 * An action that shows a confirmation message and then clears the item table's cache; the login
 * screen passed in is not kept.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ClearCacheAction2 implements Action {
  static {
    CalraRel.classLoaded("gt");
  }
  
  ClearCacheAction2(LoginScreen screen) {}
  
  public final void perform() {
    Display.showMessage("ĐãXóa bộ nhớ tạm");
    ItemTable.clearCache();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gt");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
