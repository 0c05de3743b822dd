/*
 * Moves the owning screen's saved state into GameState.pendingState, then empties ResourceCache.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearCacheAction implements Action2 {
  
  public void run() {
    GameState.pendingState = this.owner.savedState;
    // Clearing the screen's field leaves pendingState as the only reference this action keeps to
    // the saved state.
    this.owner.savedState = null;
    ResourceCache.clear();
  }
  
  private PlacementScreen owner;
  
  ClearCacheAction(PlacementScreen owner) {
    this.owner = owner;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfc");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfc");
  }
}
