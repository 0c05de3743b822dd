package unnamed;

import java.util.Vector;

/**
 * BC name of the icon popup menu ItemGridMenu (twin MenuBuilder), which extends it: the actions it
 * creates take a PopupMenu. close() is its onExit(), getItems() its item Vector.
 */
public abstract class PopupMenu extends BaseCanvas {
    /** Index field of the uncreated ResetTurnCommand (twin ZeroFieldCallback's ValueHolder.value). */
    public int selectedIndex;

    public abstract void onExit();

    public void close() {
        onExit();
    }

    static Vector getItems(PopupMenu menu) {
        return ItemGridMenu.itemsOf((ItemGridMenu) menu);
    }

    static int getSelected(PopupMenu menu) {
        return ((ItemGridMenu) menu).selected;
    }
}
