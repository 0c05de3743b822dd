/*
 * An action that asks the NetworkSender singleton to show its menu; the ItemMenuAction constructor
 * argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMenuAction2 implements Action {
  static {
    CalraRel.classLoaded("hh");
  }
  
  ShowMenuAction2(ItemMenuAction itemMenuAction) {}
  
  public final void perform() {
    NetworkSender.getInstance().showMenu();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hh");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
