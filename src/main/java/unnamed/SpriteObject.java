/*
 * Abstract base for drawable objects with a sprite id, level, label, state, a two-slot position
 * and a size. It draws by delegating to the ItemTable entry at spriteId.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class SpriteObject
{
    public final void drawFrame(final Graphics graphics, final int frameIndex, final int x, final int y) {
        ItemTable.items[this.spriteId].draw(graphics, frameIndex, x, y);
    }
    
    static {
        CalraRel.classLoaded("ib");
    }
    
    public short spriteId;
    public byte level;
    public String label;
    public byte state;
    public int[] position;
    
    /**
     * The default passes anchorY on as the vertical coordinate; subclasses may override it.
     */
    public void drawAt(final Graphics graphics, final int frameIndex, final int x, final int y, final int anchorY) {
        this.drawFrame(graphics, frameIndex, x, anchorY);
    }
    
    /**
     * Empty hook that subclasses can override to draw more.
     */
    public void paintExtra(final Graphics graphics, final int n, final int n2, final int n3, final int n4) {
    }
    public short width;
    public short height;

    public SpriteObject() {
        this.position = new int[2];
    }
    public static void initStatics() {
        CalraRel.classLoaded("ib");
    }

    public static void clearStatics() {
    }
}
