/*
 * Menu entry that leaves its label and action to MenuItem and paints a SpritePart at the position
 * it is given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconButton2 extends MenuItem
{
    static {
        CalraRel.classLoaded("ii");
    }
    
    private final SpritePart renderer;
    
    IconButton2(final GameUi gameUi, final String s, final Action action, final SpritePart renderer) {
        super(s, action);
        this.renderer = renderer;
    }
    
    /**
     * Draws only the sprite, passing 0 and 3 through to SpritePart.draw.
     */
    public final void paint(final Graphics graphics, final int n, final int n2) {
        this.renderer.draw(graphics, n, n2, 0, 3);
    }
    public static void initStatics() {
        CalraRel.classLoaded("ii");
    }

    public static void clearStatics() {
    }
}
