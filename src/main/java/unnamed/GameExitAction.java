/*
 * An action that leaves a game. It stops the engine unless the game's screen state is 2 or 13,
 * then sends a packet opened with code 82, shows the main menu and clears the dialog of the screen
 * it was built with.
 */
package unnamed;

import main.DisplaySystem;
import main.GameMidlet;

import calrarel.CalraRel;

final class GameExitAction
  implements Action
{
  private Screen screen;
  
  GameExitAction(Screen screen)
  {
    // The screen is kept so that run can drop its dialog after the menu has been shown.
    this.screen = screen;
  }
  
  public final void run()
  {
    if ((GameMidlet.game.screenState != 2) && 
      (GameMidlet.game.screenState != 13)) {
      Engine.getInstance().stop();
    }
    PacketWriter packetWriter;
    (packetWriter = PacketSender2.getInstance()).openStream((byte)82);
    packetWriter.send();
    DisplaySystem.showMainMenu();
    this.screen.dialog = null;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lb");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("lb");
  }
}
