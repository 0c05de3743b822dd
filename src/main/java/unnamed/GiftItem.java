package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A menu row that draws an item icon and lists the item's details when selected.
 */
final class GiftItem extends MenuItem
{
    private final DrawableBase icon;
    private final int slot;

    static
    {
        CalraRel.classLoaded("ra");
    }

    GiftItem(FarmScreen screen, String label, Action2 action, DrawableBase item, int index)
    {
        super(label, action);
        this.icon = item;
        this.slot = index;
    }

    public final void drawLabel(Graphics gfx, int x, int y)
    {
        // The icon is centred in the cell. With cellSize 24 it is drawn at x+12, y+12; odd sizes
        // round down.
        this.icon.drawFrame(gfx, x + ItemGridScreen.cellSize / 2, y + ItemGridScreen.cellSize / 2, 3);
    }

    public final void onSelect()
    {
        // Only fill the info panel for the slot under the cursor.
        if (ItemGridScreen.needsRefresh && this.slot == ItemGridScreen.cursor)
        {
            // Clearing first makes each selection replace the panel instead of appending to it.
            ItemGridScreen.clearMessages();

            // Clothing kinds get a type prefix before the name.
            String prefix = "";
            if (this.icon.flags == 20)
            {
                prefix = "áo ";
            }
            else if (this.icon.flags == 10)
            {
                prefix = "Quần ";
            }

            ItemGridScreen.addMessage(prefix + this.icon.label);
            // offsets must hold at least two entries.
            ItemGridScreen.addMessage(main.canvas.format(this.icon.offsets[0], this.icon.offsets[1], false));

            // This throws ClassCastException unless the icon is an ItemInfo5. Only shop items may
            // be shown in a GiftItem.
            ItemInfo5 shopItem = (ItemInfo5) this.icon;
            ItemGridScreen.addMessage(GameConfig.currencyNames[0] + shopItem.price);
            ItemGridScreen.addMessage("Tiền: " + main.session.player.gold);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ra");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
