/*
 * Grid item for a stored or worn item: it draws the item's frame centred in a cell with a wear bar
 * under it, and when the grid cursor rests on its slot it fills the message panel with durability,
 * the target's label, an optional item label and a level line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class DurabilityMenuItem extends MenuItem2 {
    private final DrawableBase target;
    private final Record item;
    private final int slot;
    private final int row;

    static {
        CalraRel.classLoaded("tv");
    }
    
    DurabilityMenuItem(FarmScreen screen, String label, Action2 action, DrawableBase target, Record item, int slot, int row) {
        super(label, action);
        this.target = target;
        this.item = item;
        this.slot = slot;
        this.row = row;
    }
    
    public final void drawLabel(Graphics g, int x, int y) {
        target.drawFrame(g, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
        ListBox.fillRect(x + 3, y + ItemGridScreen.cellSize - 3 * Scale.unit, ItemGridScreen.cellSize - 5, 2 * Scale.unit, 1, g);
        // A full-width bar in colour 1 is overlaid by a shorter one whose width shrinks by
        // item.flag percent; e.g. cellSize 30 and flag 40 gives 25 - 40*25/100 = 15 pixels.
        ListBox.fillRect(x + 3, y + ItemGridScreen.cellSize - 3 * Scale.unit, ItemGridScreen.cellSize - 5 - item.flag * (ItemGridScreen.cellSize - 5) / 100, 2 * Scale.unit, 11907085, g);
    }
    
    public final void onSelect() {
        if (ItemGridScreen.needsRefresh && this.slot == ItemGridScreen.cursor) {
            ItemGridScreen.clearMessages();
            // item.flag is treated as percent worn, so flag 40 shows 60% here.
            ItemGridScreen.addMessage(new StringBuffer("Độ bền: ").append(100 - this.item.flag).append("%").toString());
            ItemGridScreen.addMessage(this.target.label);
            if (this.item.label != null && !this.item.label.equals("")) {
                ItemGridScreen.addMessage(this.item.label);
            }
            
            // Row 0 takes the level text from ItemRegistry.getLabel; other rows read a byte level,
            // from the registry entry when baseX is non-negative or from the target cast to
            // ItemInfo5 when baseX is negative, and a baseX of -2 adds no level line.
            if (this.row == 0) {
                ItemGridScreen.addMessage(new StringBuffer(String.valueOf(GameConfig.labels[2])).append(": ").append(ItemRegistry.getLabel(target)).toString());
            }
            else if (this.target.baseX != -2) {
                byte type;
                if (this.target.baseX >= 0) {
                    type = ItemRegistry.getItem(this.target.baseX).level;
                }
                else {
                    type = ((ItemInfo5) this.target).level;
                }
                ItemGridScreen.addMessage(new StringBuffer(String.valueOf(GameConfig.labels[2])).append(": ").append(type).toString());
            }
        }
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tv");
    }
}
