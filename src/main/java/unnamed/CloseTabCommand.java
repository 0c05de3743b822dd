/*
 * A menu command that closes the chat tab currently selected in the TabMenuCommand's ChatScreen2.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseTabCommand
  implements Action2
{
  private TabMenuCommand menu;

  CloseTabCommand(TabMenuCommand menu)
  {
    this.menu = menu;
  }

  public final void execute()
  {
    TabMenuCommand current;
    // Looks up the chat at the owner's selectedIndex and passes it to removeChat on the same
    // owner.
    this.menu.owner.removeChat((current = this.menu).owner.getChat(this.menu.owner.selectedIndex));
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xk");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xk");
  }
}
