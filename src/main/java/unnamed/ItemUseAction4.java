/*
 * Sends a request for the stored item id through CharacterService and then closes the menu.
 */
package unnamed;

import main.GameScreen;
import calrarel.CalraRel;

final class ItemUseAction4 implements Action2 {
    private final int kind;
    private final int slot;
    private final Record item;

    static {
        CalraRel.classLoaded("tw");
    }
    
    ItemUseAction4(OpenDialogAction dialog, int kind, int slot, Record item) {
        this.kind = kind;
        this.slot = slot;
        this.item = item;
    }
    
    public final void perform() {
        // Kinds 2 and 3 become useItem with first argument 1 and 0 and the slot; any other kind is
        // passed as a byte to applyToItem without the slot.
        if (this.kind == 2) {
            CharacterService.getInstance().useItem(1, this.slot, this.item.id);
        }
        else if (this.kind == 3) {
            CharacterService.getInstance().useItem(0, this.slot, this.item.id);
        }
        else {
            CharacterService.getInstance().applyToItem(this.item.id, (byte) this.kind);
        }
        GameScreen.closeMenu();
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tw");
    }
}
