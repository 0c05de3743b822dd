package unnamed;

import calrarel.CalraRel;

final class ResetGameAction2 implements Action2 {
  
  public void run() {
    CityScreen.clearState(this.owner);
    CityScreen city = this.owner;
    CityScreen.setCursorX(this.owner, -1);
    CityScreen.setCursorY(city, -1);
    main.canvas.closeMenu();
  }
  
  private CityScreen owner;
  
  ResetGameAction2(CityScreen owner) {
    this.owner = owner;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfa");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfa");
  }
}
