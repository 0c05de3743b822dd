/*
 * Action that, when run, asks the Network singleton to sell, using the stored moving sprite's type
 * id; the game argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SellAction2
  implements Action
{
  private final MovingSprite product;
  
  static
  {
    CalraRel.classLoaded("dg");
  }
  
  SellAction2(GameScreen2 game, MovingSprite product)
  {
    this.product = product;
  }
  
  public final void run()
  {
    Network.getInstance().sell(this.product.typeId);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("dg");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
