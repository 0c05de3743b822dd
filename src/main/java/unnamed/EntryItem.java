/*
 * Menu row whose label is drawn as an item icon from a timed-message entry instead of as text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class EntryItem extends MenuItem
{
    /**
     * Supplies the item id for drawing through its offset field.
     */
    private final TimedMessage entry;

    static
    {
        CalraRel.classLoaded("rq");
    }

    EntryItem(FarmScreen owner, String text, Action2 action, TimedMessage entry)
    {
        super(text, action);
        this.entry = entry;
    }

    public final void drawLabel(Graphics gfx, int x, int y)
    {
        // Passes the entry's offset as the item id and 3 as the last argument, at the position
        // given by the menu.
        ItemRegistry.drawItem(gfx, this.entry.offset, x, y, 3);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
