/*
 * Holds a PlacementScreen and calls its exit method when run; a null owner makes run throw
 * NullPointerException.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitAction2 implements Action2 {
  
  public void run() {
    this.owner.exit();
  }
  
  private PlacementScreen owner;
  
  ExitAction2(PlacementScreen owner) {
    this.owner = owner;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfh");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfh");
  }
}
