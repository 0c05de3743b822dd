package unnamed;

import calrarel.CalraRel;

final class UseItemAction2 implements Action2 {
  
  public void run() {
    // The cast assumes the entries hold Player objects and the current selection is in range.
    Player player = (Player) SoundController.entries.elementAt(SoundController.getInstance().selectedIndex);
    ServerEvents.getInstance().removeEvent(player.id);
    SoundController.flush(SoundController.getInstance()); // the list closes as its "Đóng" does (its scroller lets the arrows go)
    main.canvas.goBack();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfe");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfe");
  }
  
  UseItemAction2(PlacementScreen screen) {}
}
