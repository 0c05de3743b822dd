/*
 * Sends a MapItemSprite built from the owner's tile position and the target's id to ServerEvents,
 * then stores the given name on the owner.
 */
package unnamed;

import calrarel.CalraRel;

final class MapMoveAction implements Action2 {
  
  public void run() {
    // Tile coordinates are multiplied by 24 to get pixel positions, so tile (3, 5) becomes (72,
    // 120).
    MapItemSprite request = new MapItemSprite(2, PlacementScreen.tileX(this.owner) * 24, PlacementScreen.tileY(this.owner) * 24, 1, this.target.id);
    ServerEvents.getInstance().send(request);
    PlacementScreen.setName(this.owner, this.name);
  }
  
  private PlacementScreen owner;
  
  private final FarmData target;
  
  private final String name;
  
  MapMoveAction(PlacementScreen owner, FarmData target, String name) {
    this.owner = owner;
    this.target = target;
    this.name = name;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bez");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bez");
  }
}
