/*
 * Action that, when run, sends its stored row, column and player values through PacketSender2; the
 * owning ItemChoiceAction passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class MoveAction
  implements Action
{
  private final int row;
  private final int column;
  private final int player;
  
  static
  {
    CalraRel.classLoaded("dc");
  }
  
  MoveAction(ItemChoiceAction owner, int row, int column, int player)
  {
    this.row = row;
    this.column = column;
    this.player = player;
  }
  
  public final void run()
  {
    PacketSender2.getInstance().sendIntByteShort(this.row, this.column, this.player);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("dc");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
