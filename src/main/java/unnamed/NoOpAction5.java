/*
 * A menu action whose run does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction5
  implements Action
{
  NoOpAction5(Screen screen) {}
  
  public final void run() {}
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("le");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("le");
  }
}
