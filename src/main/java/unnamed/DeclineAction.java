/*
 * Sets CharacterService's setting to 0 and goes back one screen; ToggleAction with a non-zero mode
 * sets the same setting to 1.
 */
package unnamed;

import calrarel.CalraRel;

final class DeclineAction implements Action2 {
  
  public void run() {
    CharacterService.getInstance().setSetting(0);
    main.canvas.goBack();
  }
  
  static {
    CalraRel.classLoaded("bfi");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfi");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  DeclineAction(ConfirmUpgradeAction action) {}
}
