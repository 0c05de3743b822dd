/*
 * Base menu item for these screens: paint routes through drawLabel, which by default writes the
 * label in GameScreen.font, so subclasses change the look by overriding drawLabel and add cursor
 * behaviour by overriding the empty onSelect.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameScreen;
import calrarel.CalraRel;

public class MenuItem2 extends MenuItemBase {

    static {
        CalraRel.classLoaded("tt");
    }

    public void onSelect() {}
    
    public MenuItem2(String label, Action action) {
        super(label, action);
        this.action = action;
    }
    
    public void drawLabel(Graphics g, int x, int y) {
        GameScreen.font.drawText(g, label, x, y, 2);
    }
    /** MenuItemBase's painter draws through drawLabel, which the BS items override. */
    public void paint(Graphics g, int x, int y) {
        drawLabel(g, x, y);
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tt");
    }
}
