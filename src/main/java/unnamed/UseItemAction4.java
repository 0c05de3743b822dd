/*
 * Sends the item's id through PacketSender3's shared instance and then closes the menu; the
 * FarmScreen constructor argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class UseItemAction4 implements Action2 {

    private final ItemInfo item;

    static {
        CalraRel.classLoaded("td");
    }

    UseItemAction4(FarmScreen farm, ItemInfo item) {
        this.item = item;
    }

    public final void execute() {
        PacketSender3.getInstance().sendRequest(item.id);
        main.canvas.closeMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("td");
    }

    public static void staticSuperCleaningRoutine() {}
}
