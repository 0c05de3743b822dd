/*
 * Action that applies one step to the game screen. A pending target cell, if there is one, becomes
 * the current cell and the player's position, and the viewport follows it. The direction is then
 * set and the state is chosen from the step count.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class StepAction
  implements Action
{
  private GameScreen2 game;
  private final int direction;
  
  static
  {
    CalraRel.classLoaded("di");
  }
  
  StepAction(GameScreen2 game, int direction)
  {
    this.game = game;
    this.direction = direction;
  }
  
  public final void run()
  {
    // A target x of -1 means no target is set. Cells are 24 units, so target (3, 5) places the
    // player at (72, 120), and the viewport scrolls to those values times Config.scale.
    if (GameScreen2.getTargetX(this.game) != -1)
    {
      GameScreen2.setCellX(this.game, GameScreen2.getTargetX(this.game));
      GameScreen2.setCellY(this.game, GameScreen2.getTargetY(this.game));
      GameMidlet.player.x = (GameScreen2.getTargetX(this.game) * 24);
      GameMidlet.player.y = (GameScreen2.getTargetY(this.game) * 24);
      Viewport.getInstance().scrollTo(GameMidlet.player.x * Config.scale, GameMidlet.player.y * Config.scale);
    }
    GameScreen2.setDirection(this.game, this.direction);
    // State 1 while the step count is below the maximum, state 0 once it is reached.
    if (GameScreen2.getStepCount(this.game) < GameScreen2.getMaxSteps())
    {
      GameScreen2.setState(this.game, 1);
    }
    else
    {
      GameScreen2.setState(this.game, 0);
    }
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("di");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
