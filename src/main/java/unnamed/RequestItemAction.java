package unnamed;

import main.Display;

import calrarel.CalraRel;

/** Menu action that sends a request for an item and closes the dialog. */
final class RequestItemAction implements Action {
    private final ItemInfo2 item;

    static {
        CalraRel.classLoaded("bv");
    }

    RequestItemAction(Engine engine, ItemInfo2 item) {
        this.item = item;
    }

    public final void execute() {
        ParkPacketSender sender = PacketSender2.getInstance();
        sender.sendRequestById(this.item.id);
        Display.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
