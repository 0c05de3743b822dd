/*
 * Paints a character's detail panel. The character is drawn centred at the top, with an optional
 * follower bar beside it. Text lines then follow, each 15*scale below the last: the name, up to
 * two bonus lines, a description that can scroll sideways, and an extra line from Engine when slot
 * 1 is filled.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

/** Panel displaying an entry's name, bonus lines and scrolling description. */
final class EntryInfoItem extends MenuItem {
    private final Character entry;
    private final Follower icon;
    private final ScrollingText stat;

    static {
        CalraRel.classLoaded("ca");
    }

    EntryInfoItem(String label, Action action, Character entry, Follower icon, ScrollingText stat) {
        super(label, action);
        this.entry = entry;
        this.icon = icon;
        this.stat = stat;
    }

    public final void paint(Graphics g, int x, int y) {
        // The character is centred horizontally in the panel at 37*scale down. The bar is drawn
        // 15*scale to its right, using the character's current frame.
        entry.draw(g, ListPanel.panelWidth / 2, 37 * Config.scale, false);
        if (this.icon != null) {
            this.icon.drawHpBar(g, 15 * Config.scale + ListPanel.panelWidth / 2, 37 * Config.scale, this.entry.frame);
        }

        // Text starts at 40*scale and steps 15*scale. At scale 2 this gives 80, 110, 140 and so
        // on.
        int lineY = 40 * Config.scale;
        int lineStep = 15 * Config.scale;

        Display.textFont.drawString(g, "T\u00ean: " + entry.name, 0, lineY, 0);
        lineY += lineStep;

        StringBuffer line;
        // For the local player the first bonus comes from GameMidlet.playerStats, not the entry,
        // and the percent is printed even when it is 0.
        if (entry.id == GameMidlet.player.id) {
            if (GameMidlet.playerStats.bonus > 0 || GameMidlet.playerStats.bonusPercent > 0) {
                Display.textFont.drawString(g, Localization.bonusLabels[0] + GameMidlet.playerStats.bonus + " + " + GameMidlet.playerStats.bonusPercent + "%", 0, lineY, 0);
                lineY += lineStep;
            }
        } else if (entry.bonus > 0 || entry.bonusPercent > 0) {
            line = new StringBuffer();
            line.append(Localization.bonusLabels[0]).append(entry.bonus).append(" + ");
            if (entry.bonusPercent > 0) {
                line.append(entry.bonusPercent).append("%");
            }
            Display.textFont.drawString(g, line.toString(), 0, lineY, 0);
            lineY += lineStep;
        }

        if (entry.secondBonus > 0 || entry.secondBonusPercent > 0) {
            line = new StringBuffer();
            line.append(Localization.bonusLabels[1]).append(entry.secondBonus).append(" + ");
            if (entry.secondBonusPercent > 0) {
                line.append(entry.secondBonusPercent).append("%");
            }
            Display.textFont.drawString(g, line.toString(), 0, lineY, 0);
            lineY += lineStep;
        }

        int scroll = 0;
        // Only text whose maxValue exceeds 125*scale scrolls. A negative scrollPos leaves it drawn
        // unshifted.
        if (stat.maxValue > 125 * Config.scale) {
            stat.scroll(100 * Config.scale);
            if (stat.scrollPos >= 0) {
                scroll = stat.scrollPos;
            }
        }

        Display.textFont.drawString(g, stat.text, 0 - scroll, lineY, 0);
        lineY += lineStep;

        // Shown only when slot 1 holds a value other than -1.
        if (entry.slots[1] != -1) {
            Display.textFont.drawString(g, Engine.getExtraLine(), 0, lineY, 0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
