/*
 * An action that closes its popup menu, then performs the action of the MenuItem at the menu's
 * selected index. An index out of range throws from Vector.elementAt.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectItemAction implements Action {
  private PopupMenu owner;
  
  static {
    CalraRel.classLoaded("hc");
  }
  
  SelectItemAction(PopupMenu popupMenu) {
    this.owner = popupMenu;
  }
  
  public final void perform() {
    this.owner.close();
    ((MenuItem)PopupMenu.getItems(this.owner).elementAt(PopupMenu.getSelected(this.owner))).action.perform();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hc");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
