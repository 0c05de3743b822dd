/*
 * Menu action bound to one item id at construction.
 */
package unnamed;

import calrarel.CalraRel;

/** Applies an item through the character service. */
final class ItemAction2 implements Action2
{
    private final int itemId;

    static
    {
        CalraRel.classLoaded("rp");
    }

    ItemAction2(FarmScreen owner, int itemId)
    {
        this.itemId = itemId;
    }

    public final void run()
    {
        // Each run calls apply again with the same id; nothing here stops repeated runs.
        CharacterService.getInstance().apply(this.itemId);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rp");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
