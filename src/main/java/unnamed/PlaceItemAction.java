/*
 * Confirm step of placement: stores the current cursor cell as the saved position on the screen
 * reached through StartPlacingAction, then places the item.
 */
package unnamed;

import calrarel.CalraRel;

final class PlaceItemAction implements Action {
  private final int itemIndex;

  private StartPlacingAction owner;

  private final String name;

  static {
    CalraRel.classLoaded("cu");
  }

  PlaceItemAction(final StartPlacingAction owner, final int itemIndex, final String name) {
    this.owner = owner;
    this.itemIndex = itemIndex;
    this.name = name;
  }

  public final void run() {
    // Saving first lets the next StartPlacingAction resume from this cell, since it restores the
    // saved position whenever X is not -1.
    GameScreen2.setSavedX(owner.owner, GameScreen2.getCursorX(owner.owner));
    GameScreen2.setSavedY(owner.owner, GameScreen2.getCursorY(owner.owner));
    GameScreen2.placeItem(owner.owner, this.itemIndex, this.name);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cu");
  }

  public static void staticSuperCleaningRoutine() {}
}
