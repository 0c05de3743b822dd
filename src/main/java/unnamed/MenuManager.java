package unnamed;

/**
 * BC name of the shop panel ShopPanel (twin lines: MenuManager.clear(); show() ≡
 * ShopPanel.getInstance(); returnToMenu(); getPopup/setPopup ≡ parentOf/setParent).
 */
public class MenuManager extends ShopPanel {
    public static void clear() {
        ShopPanel.getInstance();
    }

    public static void show() {
        ShopPanel.returnToMenu();
    }

    /** Asks to buy a catalogue item (ShopPanel.confirmBuy). */
    public static void showItem(Object item) {
        if (item instanceof DrawableBase) {
            ShopPanel.confirmBuy((DrawableBase) item);
        }
    }

    static BaseScreen getPopup(ShopPanel panel) {
        return ShopPanel.parentOf(panel);
    }

    static void setPopup(ShopPanel panel, BaseScreen screen) {
        ShopPanel.setParent(panel, screen);
    }

    static int getSelectedIndex(ShopPanel panel) {
        return ShopPanel.selectedOf(panel);
    }
}
