/*
 * A menu command that calls FarmNetwork2.feedAnimal with the current FarmScreen2.farmId and the
 * byte given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class SendByteCommand
  implements Action2
{
  private final byte type;

  SendByteCommand(FarmScreen2 screen, byte type)
  {
    this.type = type;
  }

  public final void execute()
  {
    FarmNetwork2.getInstance().feedAnimal(FarmScreen2.farmId, this.type);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xf");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xf");
  }
}
