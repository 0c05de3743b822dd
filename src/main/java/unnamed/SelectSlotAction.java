/*
 * Asks CharacterService to equip the given slot and type for the current profile's id, then closes
 * the menu; the loader passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectSlotAction implements Action2 {
  
  public void run() {
    CharacterService.getInstance().equipItem(this.slot, this.type, main.canvas.playerInfo.profile.getId());
    main.canvas.closeMenu();
  }
  
  private final int slot;
  
  private final byte type;
  
  SelectSlotAction(CityListLoader loader, int slot, byte type) {
    this.slot = slot;
    this.type = type;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfk");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bfk");
  }
}
