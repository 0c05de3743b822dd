/*
 * Clears the owning screen's state, sets both of its cursor coordinates to -1, then closes the
 * menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetGameAction2 implements Action2 {
  
  public void run() {
    PlacementScreen.clearState(this.owner);
    PlacementScreen city = this.owner;
    PlacementScreen.setCursorX(this.owner, -1);
    PlacementScreen.setCursorY(city, -1);
    main.canvas.closeMenu();
  }
  
  private PlacementScreen owner;
  
  ResetGameAction2(PlacementScreen owner) {
    this.owner = owner;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfa");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfa");
  }
}
