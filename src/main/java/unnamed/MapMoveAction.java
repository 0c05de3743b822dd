package unnamed;

import calrarel.CalraRel;

final class MapMoveAction implements Action2 {
  
  public void run() {
    ServerRequest request = new ServerRequest(2, CityScreen.tileX(this.owner) * 24, CityScreen.tileY(this.owner) * 24, 1, this.target.id);
    ServerEvents.getInstance().send(request);
    CityScreen.setName(this.owner, this.name);
  }
  
  private CityScreen owner;
  
  private final FarmData target;
  
  private final String name;
  
  MapMoveAction(CityScreen owner, FarmData target, String name) {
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
