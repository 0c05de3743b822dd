/*
 * Puts the owning GameScreen2 into placing mode for one item. It clears earlier placing state,
 * restores a saved cursor cell if one exists, and turns on placing and moving. It then replaces
 * the soft keys so only the left one remains, bound to PlaceItemAction.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class StartPlacingAction implements Action {
  private final int itemIndex;
  private final String name;
  final GameScreen2 owner;

  static {
    CalraRel.classLoaded("cs");
  }

  StartPlacingAction(final GameScreen2 owner, final int itemIndex, final String name) {
    this.owner = owner;
    this.itemIndex = itemIndex;
    this.name = name;
  }

  public final void run() {
    GameScreen2.resetPlacing(this.owner);
    // A saved X of -1 means there is no earlier placement; otherwise the cursor, the player (cell
    // times 24, so cell 4 becomes 96) and the scaled viewport centre move back to the saved cell.
    if (GameScreen2.getSavedX(this.owner) != -1) {
      GameScreen2.setCursorX(this.owner, GameScreen2.getSavedX(this.owner));
      GameScreen2.setCursorY(this.owner, GameScreen2.getSavedY(this.owner));
      GameMidlet.player.x = GameScreen2.getSavedX(this.owner) * 24;
      GameMidlet.player.y = GameScreen2.getSavedY(this.owner) * 24;
      Viewport.getInstance().centerOn(GameMidlet.player.x * GameCanvas.scale, GameMidlet.player.y * GameCanvas.scale);
    }
    GameScreen2.setPlacing(this.owner, true);
    GameScreen2.setMoving(this.owner, true);
    GameScreen2.setSelectedItem(this.owner, this.itemIndex);
    // This action is passed in so PlaceItemAction can reach owner through it; clearing the middle
    // and right commands leaves placing as the only choice.
    owner.leftCommand = new MenuItemBase("Đặt", new PlaceItemAction(this, this.itemIndex, this.name));
    owner.middleCommand = null;
    owner.rightCommand = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cs");
  }

  public static void staticSuperCleaningRoutine() {}
}
