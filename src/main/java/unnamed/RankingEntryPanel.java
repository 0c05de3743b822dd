/*
 * A menu item whose drawLabel paints the whole canvas with a centred player profile: the avatar,
 * the name, wins with win rate in percent, the cardsPlayed count and, if one is set, an
 * achievement item. Positions come from the canvas width and Scale values, not from the x and y
 * arguments.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class RankingEntryPanel extends MenuItem2 {

    private final Player avatar;
    private final byte winRate;
    private final int cardsPlayed;
    private final short achievementId;
    private final byte wins;

    static {
        CalraRel.classLoaded("bcv");
    }

    RankingEntryPanel(EffectLookup n, String label, Action2 command, Player player, byte wins, byte winRate, int cardsPlayed, short achievementId) {
        super(null, command);
        this.avatar = player;
        this.wins = wins;
        this.winRate = winRate;
        this.cardsPlayed = cardsPlayed;
        this.achievementId = achievementId;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        main.canvas.drawBackground(g);
        // Example: with factor 1, padding 2, lineHeight 12 and originY 0, top is 12 + 4 + 10 + 0 =
        // 26.
        int top = ListBox.lineHeight + (Scale.padding << 1) + 10 * Scale.factor + 30 * (Scale.factor - 1) + ItemGridScreen.originY;
        byte lineGap = Scale.rowHeight;
        this.avatar.draw(g, main.canvas.width / 2, top, false);
        main.canvas.font.drawString(g, "Tên: " + this.avatar.name, main.canvas.width / 2, top + lineGap, 2);
        main.canvas.font.drawString(g, String.valueOf(GameConfig.labels[3]) + this.wins + " (" + this.winRate + "%)", main.canvas.width / 2, top + (lineGap << 1), 2);
        main.canvas.font.drawString(g, "Số cá câu được: " + this.cardsPlayed, main.canvas.width / 2, top + lineGap * 3, 2);
        main.canvas.font.drawString(g, "Thành tích: ", main.canvas.width / 2, top + (lineGap << 2), 2);
        // -1 means no achievement; the item goes on row 6, leaving row 5 empty below its label.
        if (this.achievementId != -1) {
            ItemInfo5 item = ItemRegistry.getItem(this.achievementId);
            item.draw(g, main.canvas.width / 2, top + lineGap * 6, 3);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
