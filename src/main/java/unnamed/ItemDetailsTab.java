/*
 * A menu entry that paints a detail panel for a TargetInfo chest instead of a plain label. The
 * panel shows the chest, an optional follower sprite with the chest's health bar, and the chest's
 * name. Below those come up to two bonus lines, a text line from a TimedMessage that scrolls
 * sideways, and farm info when the chest's second slot is set. Text lines stack down from 40 *
 * Scale.factor in steps of 15 * Scale.factor, and each line that is shown advances yPos.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemDetailsTab extends MenuItem2 {

    private final TargetInfo chest;
    private final FollowerSprite icon;
    private final TimedMessage scroller;

    static {
        CalraRel.classLoaded("tj");
    }

    ItemDetailsTab(String label, Action2 action, TargetInfo chest, FollowerSprite icon, TimedMessage scroller) {
        super(label, action);
        this.chest = chest;
        this.icon = icon;
        this.scroller = scroller;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        // The chest and the icon are centred on panelWidth / 2 at 37 * Scale.factor, with the icon
        // 15 * Scale.factor to the right.
        chest.paint(g, ItemGridScreen.panelWidth / 2, 37 * Scale.factor, false);
        if (icon != null) {
            icon.paintWithHealthBar(g,
                    ItemGridScreen.panelWidth / 2 + 15 * Scale.factor, 37 * Scale.factor,
                    chest.health);
        }
        int line = 0;
        int yPos = 40 * Scale.factor;
        int step = 15 * Scale.factor;
        main.canvas.infoFont.drawString(g, new StringBuffer("Tên: ").append(chest.name).toString(), 0, yPos, 0);
        // For the local player's own chest, the first bonus comes from main.data.bonus and always
        // ends in a percent sign. For other chests it comes from the chest's fields and the
        // percent part is left out when it is zero, so 5 and 0 give the label, then 5, then " + ".
        if (chest.id == main.data.player.id) {
            if (main.data.bonus.value > 0 || main.data.bonus.percent > 0) {
                main.canvas.infoFont.drawString(g,
                        new StringBuffer(String.valueOf(GameConfig.bonusLabels[0]))
                                .append(main.data.bonus.value).append(" + ")
                                .append(main.data.bonus.percent).append("%").toString(),
                        0, yPos += step, 0);
            }
        } else if (chest.firstBonus > 0 || chest.firstBonusPercent > 0) {
            main.canvas.infoFont.drawString(g,
                    new StringBuffer(String.valueOf(GameConfig.bonusLabels[0]))
                            .append(chest.firstBonus).append(" + ")
                            .append(chest.firstBonusPercent > 0 ? new StringBuffer(String.valueOf(chest.firstBonusPercent)).append("%").toString() : "")
                            .toString(),
                    0, yPos += step, 0);
        }
        if (chest.secondBonus > 0 || chest.secondBonusPercent > 0) {
            main.canvas.infoFont.drawString(g,
                    new StringBuffer(String.valueOf(GameConfig.bonusLabels[1]))
                            .append(chest.secondBonus).append(" + ")
                            .append(chest.secondBonusPercent > 0 ? new StringBuffer(String.valueOf(chest.secondBonusPercent)).append("%").toString() : "")
                            .toString(),
                    0, yPos += step, 0);
        }
        // The text scrolls only when its duration exceeds 125 * Scale.factor; otherwise line stays
        // 0 and the text is drawn unshifted. Negative offsets are ignored, so the text never
        // shifts right.
        if (scroller.duration > 125 * Scale.factor) {
            scroller.tick(100 * Scale.factor);
            if (scroller.offset >= 0) {
                line = scroller.offset;
            }
        }
        main.canvas.infoFont.drawString(g, scroller.text, 0 - line, yPos += step, 0);
        // Farm info is drawn only when slots[1] is not -1, one step below the scroller line, and
        // yPos is not advanced for it.
        if (chest.slots[1] != -1) {
            main.canvas.infoFont.drawString(g, FarmScreen.getFarmInfo(), 0, yPos + step, 0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tj");
    }

    public static void staticSuperCleaningRoutine() {}
}
