/*
 * Action that, when run, calls the static GameScreen2.refresh on the game screen it was built
 * with.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction10
  implements Action
{
  private GameScreen2 game;
  
  static
  {
    CalraRel.classLoaded("dk");
  }
  
  RefreshAction10(GameScreen2 game)
  {
    this.game = game;
  }
  
  public final void run()
  {
    GameScreen2.refresh(this.game);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("dk");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
