/*
 * Grid menu entry for one animal: it draws that animal's icon in its cell and, once the grid
 * cursor reaches its slot, replaces the grid's messages with the animal's details. Animal slots
 * follow all crop slots.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class AnimalShopItem extends MenuItem2 {
    private final PlayerData2 level;
    /**
     * Counted among animals only, from zero, not as an absolute grid slot.
     */
    private final int index;

    static {
        CalraRel.classLoaded("vq");
    }

    AnimalShopItem(FarmScreen2 menu, String menuItem, Action2 action, PlayerData2 menuItem2, int menuItem3) {
        super(menuItem, action);
        this.level = menuItem2;
        this.index = menuItem3;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        // Half a cell is added to each coordinate so the icon is placed at the cell's centre.
        ItemRegistry.drawIcon(g, level.x, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
    }

    public final void onSelect() {
        // Acts only while the grid flags a refresh; with 5 crop types, cursor 7 matches index 2.
        if (ItemGridScreen.needsRefresh
                && this.index == ItemGridScreen.cursor - GameData.cropTypes.length) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(new StringBuffer(String.valueOf(level.name))
                    .append("(").append(level.experience).append(" Giờ")
                    .append(")").toString());
            ItemGridScreen.addMessage(new StringBuffer("Giá: ").append(
                    main.formatter.formatPrice(level.stats[0], level.stats[1],
                    false)).toString());
            ItemGridScreen.addMessage(level.description);
            ItemGridScreen.addMessage(FarmScreen.getFarmInfo());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vq");
    }

    public static void staticSuperCleaningRoutine() {}
}
