/*
 * Action that keeps its GameUi owner and a SpritePart, and when run hands the owner and that
 * part's imageX value to GameUi.showItem.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowItemAction implements Action {

    private GameUi owner;

    private final SpritePart item;

    static {
        CalraRel.classLoaded("fk");
    }

    ShowItemAction(GameUi owner, SpritePart item) {
        this.owner = owner;
        this.item = item;
    }

    public final void run() {
        // Only imageX is passed on, not the SpritePart itself.
        GameUi.showItem(owner, item.imageX);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
