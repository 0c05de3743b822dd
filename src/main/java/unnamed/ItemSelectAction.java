/*
 * Sends the item request for the entry picked from an ItemMenuAction2 menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemSelectAction implements Action2
{
    private ItemMenuAction2 parent;
    private final int itemId;
    private final byte kind;
    private final byte[] data;
    private final int index;
    
    static {
        CalraRel.classLoaded("yy");
    }
    ItemSelectAction(final ItemMenuAction2 parent, final int itemId, final byte kind, final byte[] data, final int index) {
        this.parent = parent;
        this.itemId = itemId;
        this.kind = kind;
        this.data = data;
        this.index = index;
    }
    
    public final void run() {
        // selectedIndex is read from the parent's owner when the entry runs, not when it was
        // built, and data[index] picks this label's payload byte, so the payload needs at least as
        // many bytes as there are labels.
        CharacterService.getInstance().sendItemRequest(this.itemId, this.kind, this.parent.owner.selectedIndex, this.data[this.index]);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yy");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
