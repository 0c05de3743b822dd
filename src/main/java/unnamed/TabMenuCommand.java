/*
 * A menu command that shows a popup for the ChatScreen2 tab bar. The popup offers "Đóng tab" only
 * when a tab other than index 0 is selected, and always offers "Đóng".
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class TabMenuCommand
  implements Action2
{
  /**
   * Package-visible because CloseTabCommand reaches the chat screen through it.
   */
  final ChatScreen2 owner;

  TabMenuCommand(ChatScreen2 owner)
  {
    this.owner = owner;
  }

  public final void execute()
  {
    Vector options = new Vector();
    // Tab 0 never gets the close-tab option.
    if (this.owner.selectedIndex != 0)
      options.addElement(new MenuItem("Đóng tab", new CloseTabCommand(this)));
    options.addElement(new MenuItem("Đóng", new ResourceReleaseTask(this)));
    main.canvas.popupMenu.show(options, 0);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xj");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xj");
  }
}
