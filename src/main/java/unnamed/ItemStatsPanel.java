/*
 * Each bar is drawn through FarmScreen.drawProgressBar from one Attributes value and centred at
 * panelWidth / 2 + 7; the label given to the constructor is replaced by null for the menu item.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Panel that draws an item's six stat values.
final class ItemStatsPanel extends MenuItem2 {

    private final Attributes stats;

    static {
        CalraRel.classLoaded("tf");
    }

    ItemStatsPanel(FarmScreen farm, String label, Action2 action, Attributes stats) {
        super(null, action);
        this.stats = stats;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        int cx = ItemGridScreen.panelWidth / 2 + 7;
        int yOffset = 10;
        // The first bar puts the level after its label, shows luck, and sits at y 11. The other
        // five start from 10 and move down 17 * Scale.factor each, so at factor 1 they sit at 27,
        // 44, 61, 78 and 95.
        FarmScreen.drawProgressBar(g, new StringBuffer(String.valueOf(GameConfig.statLabels[0])).append(stats.level).toString(), cx, 11, stats.luck);
        FarmScreen.drawProgressBar(g, GameConfig.statLabels[1], cx, yOffset += 17 * Scale.factor, stats.hp);
        FarmScreen.drawProgressBar(g, GameConfig.statLabels[2], cx, yOffset += 17 * Scale.factor, stats.mp);
        FarmScreen.drawProgressBar(g, GameConfig.statLabels[3], cx, yOffset += 17 * Scale.factor, stats.speed);
        FarmScreen.drawProgressBar(g, GameConfig.statLabels[4], cx, yOffset += 17 * Scale.factor, stats.attack);
        FarmScreen.drawProgressBar(g, GameConfig.statLabels[5], cx, yOffset += 17 * Scale.factor, stats.defense);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tf");
    }

    public static void staticSuperCleaningRoutine() {}
}
