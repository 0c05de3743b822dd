/*
 * Menu item that draws its zone's frame centred in an ItemGridScreen cell. When selected, it
 * refills the grid's info text, but only if a refresh is pending and this button's slot is the
 * grid cursor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ZoneButton extends MenuItem {

    static {
        CalraRel.classLoaded("un");
    }

    ZoneButton(FarmScreen screen, String label, final Action2 action, final DrawableBase zone, final int slot, final int rank) {
        super(label, action);
        this.zone = zone;
        this.slot = slot;
        this.rank = rank;
    }

    private final DrawableBase zone;
    private final int slot;
    private final int rank;


    public final void drawLabel(final Graphics g, final int x, final int y) {
        this.zone.drawFrame(g, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
    }


    public final void onSelect() {
        if (ItemGridScreen.needsRefresh && this.slot == ItemGridScreen.cursor) {
            ItemGridScreen.clearInfo();
            ItemGridScreen.addInfoLine(this.zone.label);
            if (this.rank == -1) {
                // Only a rank of -1 adds the zone's position, built from its first two offsets.
                ItemGridScreen.addInfoLine(main.canvas.positionText(this.zone.offsets[0], this.zone.offsets[1], false));
            }

            // ItemInfo5 zones add a value line prefixed by the first configured label.
            if (this.zone instanceof ItemInfo5) {
                ItemGridScreen.addInfoLine(GameConfig.labels[0] + "" + ((ItemInfo5) this.zone).value);
            }

            // The player's first money value is always the last line.
            ItemGridScreen.addInfoLine("Tiền: " + main.session.player.money[0]);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("un");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
