/*
 * An action that sets the ListState's requestIndex to -1 and clears requestPending, then calls
 * refresh on the NetworkSender singleton.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetStateAction2 implements Action {
  private ListState owner;
  
  static {
    CalraRel.classLoaded("hg");
  }
  
  ResetStateAction2(ListState listState) {
    this.owner = listState;
  }
  
  public final void perform() {
    this.owner.requestIndex = -1;
    this.owner.requestPending = false;
    NetworkSender.getInstance().refresh();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hg");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
