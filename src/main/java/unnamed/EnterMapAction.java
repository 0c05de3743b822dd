/*
 * Action that, when run, first runs the action of the list panel's selected item, then opens the
 * lucky wheel screen over the current screen, passing the stored sprite's height.
 */
package unnamed;

import calrarel.CalraRel;

final class EnterMapAction
  implements Action
{
  private final SpriteObject item;
  
  static
  {
    CalraRel.classLoaded("df");
  }
  
  EnterMapAction(ItemChoiceAction owner, SpriteObject item)
  {
    this.item = item;
  }
  
  public final void run()
  {
    ListPanel.getInstance().selectItem.action.run();
    LuckyWheelScreen.getInstance().open(main.Display.currentScreen, this.item.height);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("df");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
