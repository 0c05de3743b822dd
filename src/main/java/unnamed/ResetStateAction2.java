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
    this.owner.targetIndex = -1;
    this.owner.active = false;
    NetworkSender.getInstance().refresh();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hg");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
