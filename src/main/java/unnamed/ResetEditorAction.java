/*
 * Resets its owning GameScreen2 through the static GameScreen2.reset; the screen reference is its
 * only state.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetEditorAction implements Action {
  private GameScreen2 owner;

  static {
    CalraRel.classLoaded("cx");
  }

  ResetEditorAction(final GameScreen2 owner) {
    this.owner = owner;
  }

  public final void run() {
    GameScreen2.reset(owner);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cx");
  }

  public static void staticSuperCleaningRoutine() {}
}
