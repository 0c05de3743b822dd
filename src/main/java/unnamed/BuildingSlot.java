package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class BuildingSlot extends MenuItem {

    private ItemInfo building;
    private final int slotIndex;

    static {
        CalraRel.classLoaded("we");
    }

    BuildingSlot(Menu owner, String label, Action2 action, int slotIndex) {
        super(label, action);
        this.slotIndex = slotIndex;
        building = (ItemInfo) Menu.crops.elementAt(slotIndex);
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ImageRenderer renderer;
        (renderer = Menu.getRenderer(building.id)).draw(g, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 0, 3);
    }

    public final void onSelect() {
        if (ItemGridScreen.needsRefresh && slotIndex == ItemGridScreen.cursor - Menu.getProducts().size()) {
            ItemGridScreen.clearMessages();
            ImageRenderer renderer;
            ItemGridScreen.addMessage((renderer = Menu.getRenderer(building.id)).label);
            ImageRenderer info = Menu.getRenderer(building.id);
            int count = building.price;
            // subtract the slots already in use for this kind
            if (info.offsetX == 4) {
                count -= Menu.feedSlots[1].size();
            } else if (info.offsetX == 1) {
                count -= Menu.feedSlots[0].size();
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
