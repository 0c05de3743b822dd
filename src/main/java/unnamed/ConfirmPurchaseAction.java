/*
 * Action that asks for confirmation and then passes the stored kind, quantity and entry on to
 * MoveOrUseItemAction. It does nothing if the current map has changed since it was built, or if
 * the item's level is a protected type and kind is 0. The prompt text is taken from
 * Localization.confirmMessages at index kind.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class ConfirmPurchaseAction implements Action {
    private final int currentMapId;
    private final SpriteObject item;
    private final int kind;
    private final int quantity;
    private final ItemTemplate entry;

    static {
        CalraRel.classLoaded("av");
    }

    ConfirmPurchaseAction(Engine engine, int currentMapId, SpriteObject item, int kind, int quantity, ItemTemplate entry) {
        this.currentMapId = currentMapId;
        this.item = item;
        this.kind = kind;
        this.quantity = quantity;
        this.entry = entry;
    }

    public final void run() {
        if (this.currentMapId == GameMidlet.currentMap.id) {
            if (!ItemTable.isProtectedType((int) this.item.level) || this.kind != 0) {
                main.Display.showConfirm(Localization.confirmMessages[this.kind], new MoveOrUseItemAction(this, this.kind, this.quantity, this.entry));
            }

        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("av");
    }

    public static void staticSuperCleaningRoutine() {}
}
