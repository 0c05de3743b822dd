/*
 * Menu action that closes the canvas, opens a purchase on the farm screen for the item and then
 * runs the item grid's close action.
 */
package unnamed;

import calrarel.CalraRel;

/** Action run when an inventory item is chosen. */
final class GiftAction implements Action2
{
    private final DrawableBase item;

    static
    {
        CalraRel.classLoaded("rb");
    }

    GiftAction(FarmScreen owner, DrawableBase item)
    {
        this.item = item;
    }

    public final void run()
    {
        main.canvas.close();
        // The item's baseY is the value handed to openPurchase.
        FarmScreen.getInstance().openPurchase(this.item.baseY);
        // Runs last, after the purchase has been opened.
        ItemGridScreen.getInstance().closeItem.action.run();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
