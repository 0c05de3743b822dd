/*
 * Action bound to one GameUi and one ItemInfo2. Each run asks that screen to use the item, always
 * passing the fixed second argument 1.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ItemAction(GameUi gameui, ItemInfo2 itemid) {
        this.owner = gameui;
        item = itemid;
    }

    public final void run() {
        owner.useItem(item, 1);
    }

    private GameUi owner;
    private final ItemInfo2 item;
}
