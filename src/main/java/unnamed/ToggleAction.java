/*
 * Picks a CharacterService call by mode: mode 0 calls enable(1) and any other mode calls
 * setSetting(1); either way the canvas then goes back one screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleAction implements Action2 {
  
  public void run() {
    if (this.mode == 0) {
      CharacterService.getInstance().enable(1);
    } else {
      CharacterService.getInstance().setSetting(1);
    } 
    main.canvas.goBack();
  }
  
  private final byte mode;
  
  ToggleAction(CityListLoader loader, byte mode) {
    this.mode = mode;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfn");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfn");
  }
}
