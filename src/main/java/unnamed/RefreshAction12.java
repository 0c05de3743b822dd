/*
 * Menu action that tells the item grid to trigger its current selection for the screen given at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction12 implements Action2
{
    private ItemGridScreen screen;

    static
    {
        CalraRel.classLoaded("rg");
    }

    RefreshAction12(ItemGridScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        // A static method that is handed the stored screen explicitly instead of being called on
        // it.
        ItemGridScreen.triggerCurrent(this.screen);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rg");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
