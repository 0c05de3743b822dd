/*
 * Callback that takes the currently selected entry from a ShopPanel's item list, looks it up in
 * ItemRegistry by its baseY, and asks for confirmation to buy the item found.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectCurrentTask implements Action2 {
    private ShopPanel owner;

    static {
        CalraRel.classLoaded("bbz");
    }

    SelectCurrentTask(ShopPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DrawableBase i = (DrawableBase) owner.items.elementAt(ShopPanel.selectedOf(owner));
        ShopPanel.confirmBuy(ItemRegistry.find(i.baseY));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbz");
    }

    public static void staticSuperCleaningRoutine() {}
}
