/*
 * For an item of the local player, asks for confirmation with GameConfig.confirmTexts[index] and
 * passes index, count and entry on to an ItemUseAction4.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenDialogAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sc");
    }

    private final int ownerId;

    private final DrawableBase item;

    private final int index;

    private final int count;

    private final Record entry;

    OpenDialogAction(FarmScreen farm, int ownerId, DrawableBase item, int index, int count, Record entry) {
        this.ownerId = ownerId;
        this.item = item;
        this.index = index;
        this.count = count;
        this.entry = entry;
    }

    public final void run() {
        // A restricted item is allowed only when index is not 0; other players' items are ignored.
        if (ownerId == main.account.player.id && (!ItemRegistry.isRestricted((int) item.flags) || index != 0))
            main.game.showConfirm(GameConfig.confirmTexts[index], new ItemUseAction4(this, index, count, entry));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
