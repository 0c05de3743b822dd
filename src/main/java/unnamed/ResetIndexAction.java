/*
 * An action that sets selectedIndex of the ListState given at construction to -1 each time it is
 * performed.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetIndexAction implements Action {
  private ListState owner;
  
  static {
    CalraRel.classLoaded("he");
  }
  
  ResetIndexAction(ListState listState) {
    this.owner = listState;
  }
  
  public final void perform() {
    this.owner.selectedIndex = -1;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("he");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
