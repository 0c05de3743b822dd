/*
 * Shows a confirmation prompt and gives it a DeclineAction as its action; the ChestMenuAction
 * passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmUpgradeAction implements Action2 {
  
  public void run() {
    main.canvas.showConfirm("Bạn có muốn nâng cấp rương không ?", new DeclineAction(this));
  }
  
  static {
    CalraRel.classLoaded("bfl");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfl");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  ConfirmUpgradeAction(ChestMenuAction action) {}
}
