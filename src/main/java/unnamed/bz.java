package unnamed;

import main.Display;

import calrarel.CalraRel;

/** Confirmation action that sends the chest upgrade request. */
final class bz implements Action {
    static {
        CalraRel.classLoaded("bz");
    }

    bz(by upgrade) {
    }

    public final void execute() {
        RequestSender.getInstance().upgradeChest(0);
        Display.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
