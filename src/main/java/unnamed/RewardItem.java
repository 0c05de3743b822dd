package unnamed;

import javax.microedition.lcdui.Graphics;

/** A cell of the park's emotion menu (GameController.buildRewards): draws the icon of emotion values[index]. */
final class RewardItem extends MenuItem2 {
    private final byte[] values;
    private final int index;

    RewardItem(final GameController owner, final String label, final Action2 action, final byte[] values, final int index) {
        super(label, action);
        this.values = values;
        this.index = index;
    }

    public final void drawLabel(final Graphics g, final int x, final int y) {
        GameController.panel.drawFrame(this.values[this.index], x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 0, 3, g);
    }
}
