/*
 * Grid menu entry for one crop type, read from the shared crop table by index: it draws the crop
 * in its cell and, when the cursor reaches its slot, lists name, duration, price, expected income
 * and farm info.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class SeedShopItem extends MenuItem2 {
    private final int index;

    static {
        CalraRel.classLoaded("vn");
    }

    SeedShopItem(FarmScreen2 owner, String itemName, Action2 action, int index) {
        super(itemName, action);
        this.index = index;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        // Index must lie within the crop table, or the lookup throws.
        GameData.cropTypes[index].draw(g, 7, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
    }

    public final void onSelect() {
        if (ItemGridScreen.needsRefresh
                && index == ItemGridScreen.cursor) {
            ItemGridScreen.clearMessages();
            ItemGridScreen.addMessage(new StringBuffer(
                    String.valueOf(GameData.cropTypes[index].name))
                    .append("(").append(GameData.cropTypes[index].width).append(" Giờ")
                    .append(")").toString());
            ItemGridScreen.addMessage(new StringBuffer("Giá: ").append(
                    main.formatter.formatPrice(GameData.cropTypes[index].price[0], GameData.cropTypes[index].price[1],
                            false)).toString());
            ItemGridScreen.addMessage(new StringBuffer("Thu nhập: ").append(
                    main.formatter.formatNumber( GameData.cropTypes[index].harvestCount * GameData.cropTypes[index].unitPrice)).append(
                    "$").toString());
            ItemGridScreen.addMessage(FarmScreen.getFarmInfo());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vn");
    }

    public static void staticSuperCleaningRoutine() {}
}
