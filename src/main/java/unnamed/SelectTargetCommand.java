/*
 * Action that reads the owner's selected entry, casts it to SpriteObject, looks up its height
 * value in ItemTable and shows the matching item.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectTargetCommand implements Action {
    private MenuManager owner;

    static {
        CalraRel.classLoaded("ki");
    }

    SelectTargetCommand(MenuManager owner) {
        this.owner = owner;
    }

    public final void perform() {
        short height;
        MenuManager.showItem(ItemTable.find(height = ((SpriteObject) this.owner.items.elementAt(MenuManager.getSelectedIndex(this.owner))).height));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ki");
    }

    public static void staticSuperCleaningRoutine() {}
}
