/*
 * Grid item for a sprite: it draws the sprite's frame centred in a ListPanel cell and, when the
 * panel cursor is on its index, lists the label with a prefix chosen by level, the formatted
 * position, a value read from the sprite as an Animation, and the player's money.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

final class PlayerInfoItem extends MenuItem {
    private final SpriteObject npc;
    private final int index;

    static {
        CalraRel.classLoaded("u");
    }

    PlayerInfoItem(Engine engine, String label, Action action, SpriteObject npc, int index) {
        super(label, action);
        this.npc = npc;
        this.index = index;
    }

    public final void paint(Graphics g, int x, int y) {
        this.npc.drawFrame(g, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 3);
    }

    public final void onSelect() {
        if (ListPanel.needsRefresh && this.index == ListPanel.cursor) {
            ListPanel.clearMessages();
            String prefix = "";
            // Levels 20 and 10 each get a prefix word; any other level leaves the prefix empty.
            if (this.npc.level == 20) {
                prefix = "áo ";
            } else if (this.npc.level == 10) {
                prefix = "Quần ";
            }

            ListPanel.addMessage(prefix + this.npc.label);
            ListPanel.addMessage(Display.formatPosition(this.npc.position[0], this.npc.position[1], false));
            // The cast requires npc to be an Animation; any other SpriteObject throws
            // ClassCastException here.
            ListPanel.addMessage(Localization.labels[0] + ((Animation) this.npc).value);
            ListPanel.addMessage("Tiền: " + GameMidlet.player.getMoney());
        }
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }
}
