/*
 * Adds a new map sprite at the editor's current cursor cell, then records the chosen name on the
 * owning screen.
 */
package unnamed;

import calrarel.CalraRel;

final class AddSpriteAction implements Action {
  private GameScreen2 owner;
  private final FarmItem item;
  private final String name;

  static {
    CalraRel.classLoaded("cy");
  }

  AddSpriteAction(final GameScreen2 owner, final FarmItem item, final String name) {
    this.owner = owner;
    this.item = item;
    this.name = name;
  }

  public final void run() {
    // Cursor values are cell indices, and multiplying by 24 gives pixels, so cell (3, 5) becomes
    // (72, 120); the item's level is the last argument.
    final MapSprite2 mapSprite = new MapSprite2(1, GameScreen2.getCursorX(owner) * 24, GameScreen2.getCursorY(owner) * 24, 1, this.item.level);
    Network.getInstance().addSprite(mapSprite);
    GameScreen2.setName(owner, this.name);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cy");
  }

  public static void staticSuperCleaningRoutine() {}
}
