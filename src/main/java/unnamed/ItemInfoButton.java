/*
 * A MenuItem drawn as the frame of Engine.panel given by its index. When it is selected while
 * ListPanel is in the matching state, it writes three labelled lines into ListPanel: the localized
 * name, the price from prices followed by "$", and the player's money.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

import calrarel.CalraRel;

final class ItemInfoButton
extends MenuItem {

    private final int index;
    private final String[] prices;

    static {
        CalraRel.classLoaded("am");
    }

    ItemInfoButton(final Engine engine, final String label, final Action action, final int n, final String[] prices) {
        super(label, action);
        this.index = n;
        this.prices = prices;
    }
    
    public final void paint(final Graphics graphics, final int n, final int n2) {
        // Adding half of cellSize to n and n2, with anchor 3 (HCENTER|VCENTER), centres the frame
        // in the cell.
        Engine.panel.drawFrame(this.index, n + ListPanel.cellSize / 2, n2 + ListPanel.cellSize / 2, 0, 3, graphics);
    }
    
    public final void onSelect() {
        // Responds only when needsRefresh is set and the cursor minus MenuManager's item count
        // equals this index; e.g. with 4 items and cursor 6, only index 2 responds.
        if (ListPanel.needsRefresh && ListPanel.cursor - MenuManager.getInstance().items.size() == this.index) {
            ListPanel.closeDialog();
            // The same index is used for both Localization.names and prices, so each array needs
            // an entry there.
            ListPanel.addLine(new StringBuffer("T\u00ean: ").append(Localization.names[this.index]).toString());
            ListPanel.addLine(new StringBuffer("Gi\u00e1: ").append(this.prices[this.index]).append("$").toString());
            ListPanel.addLine(new StringBuffer("Ti\u1ec1n: ").append(GameMidlet.player.getMoney()).toString());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("am");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
