/*
 * Plain record of an item's id, quantity, type, two stats, price and label, with a linear lookup
 * by id over a Vector of such records.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ItemInfo2
{
  public short id;
  public short quantity;
  public byte type;
  public int[] stats = new int[2];
  

  public int price;
  public String label = "";
  
  static
  {
    CalraRel.classLoaded("dh");
  }
  
  /**
   * Scans in index order and returns the first element whose id matches, so with duplicate ids the
   * earliest wins; returns null when none match or the vector is empty. Every element must be an
   * ItemInfo2, or the cast throws.
   */
  public static ItemInfo2 findById(Vector items, int id)
  {
    int size = items.size();
    for (int index = 0; index < size; index++)
    {
      ItemInfo2 info;
      if ((info = (ItemInfo2)items.elementAt(index)).id == id)
      {
        return info;
      }
    }
    return null;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("dh");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
