/*
 * An action that forwards perform to the inner action given at construction; the popup menu
 * argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegateAction2 implements Action {
  private final Action inner;
  
  static {
    CalraRel.classLoaded("gv");
  }
  
  DelegateAction2(PopupMenu popupMenu, Action action) {
    this.inner = action;
  }
  
  public final void perform() {
    this.inner.perform();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gv");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
