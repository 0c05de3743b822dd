/*
 * Sends an item request for a fixed item id and kind, taking the row from the owner's
 * selectedIndex at run time and passing -1 where ItemSelectAction passes a payload byte.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemSendAction implements Action2
{
    private SoundController owner;
    private final int itemId;
    private final byte kind;
    
    static {
        CalraRel.classLoaded("yz");
    }
    ItemSendAction(final SoundController owner, final int itemId, final byte kind) {
        this.owner = owner;
        this.itemId = itemId;
        this.kind = kind;
    }
    
    public final void run() {
        CharacterService.getInstance().sendItemRequest(this.itemId, this.kind, this.owner.selectedIndex, (byte)(-1));
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yz");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
