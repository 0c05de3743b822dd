/*
 * An action that calls reload on the ListState given at construction each time it is performed.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction2 implements Action {
  private ListState owner;
  
  static {
    CalraRel.classLoaded("hf");
  }
  
  ReloadAction2(ListState listState) {
    this.owner = listState;
  }
  
  public final void perform() {
    this.owner.reload();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hf");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
