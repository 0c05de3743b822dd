/*
 * A menu command that calls FarmNetwork2.collectProduct for the current FarmScreen2.farmId and the
 * id of the AiPlayer given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class SendItemCommand
  implements Action2
{
  private final AiPlayer item;

  SendItemCommand(FarmScreen2 screen, AiPlayer item)
  {
    this.item = item;
  }

  public final void execute()
  {
    FarmNetwork2.getInstance().collectProduct(FarmScreen2.farmId, this.item.id);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xg");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xg");
  }
}
