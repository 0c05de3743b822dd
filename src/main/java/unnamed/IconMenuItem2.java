/*
 * Menu item that replaces its text label with an icon drawn through GameState.iconRenderer one
 * pixel in from the cell corner; action handling and selection stay those of MenuItem2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconMenuItem2 extends MenuItem2 {
    private final int iconId;

    static {
        CalraRel.classLoaded("tx");
    }
    
    IconMenuItem2(PlacementScreen screen, String label, Action2 action, int iconId) {
        super(label, action);
        this.iconId = iconId;
    }
    
    public final void drawLabel(Graphics g, int x, int y) {
        GameState.iconRenderer.draw(this.iconId, x + 1, y + 1, 0, 3, g);
    }

    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tx");
    }
}
