/*
 * Grid action that buys the item whose id is data[index], then closes the grid by running its
 * close item's action when one exists.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemUseAction3
        implements Action2 {
    static {
        CalraRel.classLoaded("rs");
    }

    private final int index;

    private final byte[] data;

    private FarmScreen owner;

    ItemUseAction3(FarmScreen owner, int index, byte[] data) {
        this.owner = owner;
        this.index = index;
        this.data = data;
    }

    public final void run() {
        // Skips the purchase only when index is 0 and GameState.selection is not -1.
        if (index != 0 || GameState.selection == -1)
            FarmScreen.buyItem(data[index]);
        if (ItemGridScreen.getInstance().closeItem != null)
            ItemGridScreen.getInstance().closeItem.action.run();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
