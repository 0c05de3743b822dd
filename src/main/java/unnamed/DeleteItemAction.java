/*
 * Asks ServerEvents to remove the event keyed by the current player's id, then returns to the
 * previous screen; the constructor ignores its screen argument.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteItemAction implements Action2 {
  
  public void run() {
    ServerEvents.getInstance().removeEvent(main.session.player.id); // "Về nhà": the own house (BC: GameMidlet.player)
    main.canvas.goBack();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfd");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfd");
  }
  
  DeleteItemAction(PlacementScreen screen) {}
}
