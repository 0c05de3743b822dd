/*
 * Action2 that plants the item through the view when its price field is positive, and otherwise
 * shows a message with the item's label instead.
 */
package unnamed;

import calrarel.CalraRel;

final class UseItemAction implements Action2 {
    private FarmScreen2 view;
    private final ItemInfo6 item;

    static {
        CalraRel.classLoaded("bak");
    }

    UseItemAction(FarmScreen2 view, ItemInfo6 item) {
        this.view = view;
        this.item = item;
    }

    public final void run() {
        if (this.item.price > 0) {
            this.view.plantSeed(this.item);
        } else {
            main.MainCanvas.showMessage("Đã hết " + this.item.label);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bak");
    }

    public static void staticSuperCleaningRoutine() {}
}
