/*
 * Menu entry like FirstIconItem, but its drawLabel draws frame 1 of the shared
 * FarmScreen2.plantSprite at the given point, while MenuItem2 keeps the text and action.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class SecondIconItem extends MenuItem2
{
    static {
        CalraRel.classLoaded("zm");
    }
    SecondIconItem(final FarmScreen2 farmScreen2, final String s, final Action2 action2) {
        super(s, action2);
    }
    
    public final void drawLabel(final Graphics graphics, final int n, final int n2) {
        FarmScreen2.plantSprite.drawFrame(1, n, n2, 0, 3, graphics);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zm");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
