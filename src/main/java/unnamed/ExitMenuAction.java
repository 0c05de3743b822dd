/*
 * A menu action that, when run, sends a refresh through the shared PacketSender2 instance and then
 * switches the display back to the main menu.
 */
package unnamed;

import main.DisplaySystem;

import calrarel.CalraRel;

final class ExitMenuAction
  implements Action
{
  ExitMenuAction(Screen screen)
  {
  }
  
  public final void run()
  {
    PacketSender2.getInstance().sendRefresh();
    DisplaySystem.showMainMenu();
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("la");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("la");
  }
}
