/*
 * Action that sends a plant request for a stored item id, type and quantity, then sets
 * ItemGridScreen.active to false.
 */
package unnamed;

import calrarel.CalraRel;

final class PacketAction2 implements Action2 {
    private final int itemId;
    private final int itemType;
    private final int quantity;

    static {
        CalraRel.classLoaded("wn");
    }

    PacketAction2(FarmScreen2 screen, int itemId, int itemType, int quantity) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.quantity = quantity;
    }

    public final void execute() {
        // The id is narrowed to short and the type to byte. The last argument is quantity times
        // type; e.g. quantity 3 and type 2 send 6.
        FarmNetwork2.getInstance().plantCrop(
        	(short) itemId, 
        	(byte) itemType,
        	2, 
        	quantity * itemType
        );
        ItemGridScreen.active = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wn");
    }

    public static void staticSuperCleaningRoutine() {
        
    }
}
