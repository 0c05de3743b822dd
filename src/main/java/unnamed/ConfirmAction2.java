/*
 * Sends GameState.pendingState to ServerEvents with argument 1, then returns the canvas to the
 * previous screen; the constructor ignores its screen argument.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction2 implements Action2 {
  
  public void run() {
    ServerEvents.getInstance().sendEvent(GameState.pendingState, 1);
    main.canvas.goBack();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfb");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfb");
  }
  
  ConfirmAction2(PlacementScreen screen) {}
}
