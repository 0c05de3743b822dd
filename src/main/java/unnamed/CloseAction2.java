/*
 * An action bound to one popup menu, fixed at construction, that only closes that menu when
 * performed.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction2 implements Action {
  private PopupMenu owner;
  
  static {
    CalraRel.classLoaded("gz");
  }
  
  CloseAction2(PopupMenu popupMenu) {
    this.owner = popupMenu;
  }
  
  public final void perform() {
    this.owner.close();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gz");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
