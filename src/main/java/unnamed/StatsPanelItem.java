/*
 * Draws six stat rows through Engine.drawStat at x = 7 plus half the panel width, each row
 * 17*scale below the last.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/** Panel drawing a block of stat lines. */
final class StatsPanelItem extends MenuItem {
    private final ByteStats stats;

    static {
        CalraRel.classLoaded("bx");
    }

    StatsPanelItem(Engine engine, String label, Action action, ByteStats stats) {
        super(null, action);
        this.stats = stats;
    }

    public final void paint(Graphics g, int x, int y) {
        int labelX = 7 + ListPanel.panelWidth / 2;
        int lineY = 10;
        // At scale 2 the first row is drawn at y 11, and the following rows at 44, 78, 112, 146
        // and 180.
        int lineStep = Config.scale * 17;

        // The first row's label has stats.speed appended, and stats.defense is passed as the drawn
        // value.
        Engine.drawStat(g, Localization.statLabels[0] + stats.speed, labelX, 11, stats.defense);
        lineY += lineStep;
        Engine.drawStat(g, Localization.statLabels[1], labelX, lineY, stats.strength);
        lineY += lineStep;
        Engine.drawStat(g, Localization.statLabels[2], labelX, lineY, stats.agility);
        lineY += lineStep;
        Engine.drawStat(g, Localization.statLabels[3], labelX, lineY, stats.luck);
        lineY += lineStep;
        Engine.drawStat(g, Localization.statLabels[4], labelX, lineY, stats.intellect);
        lineY += lineStep;
        Engine.drawStat(g, Localization.statLabels[5], labelX, lineY, stats.stamina);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
