/*
 * A menu command that opens a catalogue category, using a cached copy when one exists, and then
 * sets the loader's state to 1.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemSelectCommand
  implements Action2
{
  private CatalogLoader owner;
  private final byte type;

  ItemSelectCommand(CatalogLoader owner, byte type)
  {
    this.owner = owner;
    this.type = type;
  }

  public final void execute()
  {
    int index;
    // The cache is keyed by the category byte in decimal, so type 3 looks up "3". When found, the
    // byte array at the same index in the owner's data vector is loaded. Otherwise the category is
    // requested from CharacterService.
    if ((index = CatalogLoader.cache.indexOf(new StringBuffer().append(this.type).toString())) == -1)
      CharacterService.getInstance().requestCategory(this.type);
    else
      CatalogLoader.cache.load((byte[])CatalogLoader.dataOf(this.owner).elementAt(index));
    // Runs on both paths, whether the data came from the cache or was requested.
    this.owner.state = 1;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xm");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xm");
  }
}
