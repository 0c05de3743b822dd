/*
 * Grid cell for one entry of FarmScreen2.crops, placed after the product cells in ItemGridScreen.
 * The constructor caches the entry at slotIndex. drawLabel centres that entry's renderer in the
 * cell. onSelect, when a refresh is pending and the cursor is on this cell, writes the entry's
 * name and its remaining count into the message area.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class BuildingSlot extends MenuItem {

    private ItemInfo6 building;
    private final int slotIndex;

    static {
        CalraRel.classLoaded("we");
    }

    BuildingSlot(FarmScreen2 owner, String label, Action2 action, int slotIndex) {
        super(label, action);
        this.slotIndex = slotIndex;
        // The entry is read once here, so later changes to crops do not reach this cell.
        building = (ItemInfo6) FarmScreen2.crops.elementAt(slotIndex);
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ImageEntry renderer;
        (renderer = FarmScreen2.getRenderer(building.id)).draw(g, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 0, 3);
    }

    public final void onSelect() {
        // The cursor counts product cells first, so subtracting the product count maps it to this
        // slot's index; e.g. with 3 products, cursor 5 selects slot 2.
        if (ItemGridScreen.needsRefresh && slotIndex == ItemGridScreen.cursor - FarmScreen2.getProducts().size()) {
            ItemGridScreen.clearMessages();
            ImageEntry renderer;
            ItemGridScreen.addMessage((renderer = FarmScreen2.getRenderer(building.id)).name);
            ImageEntry info = FarmScreen2.getRenderer(building.id);
            // Worked case: price 5 with offsetX 4 and two entries in feedSlots[1] shows 3; any
            // offsetX other than 4 or 1 shows price unchanged.
            int count = building.price;
            // subtract the slots already in use for this kind
            if (info.offsetX == 4) {
                count -= FarmScreen2.feedSlots[1].size();
            } else if (info.offsetX == 1) {
                count -= FarmScreen2.feedSlots[0].size();
            }
            ItemGridScreen.addMessage(new StringBuffer("Số lượng: ").append(count).toString());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("we");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
