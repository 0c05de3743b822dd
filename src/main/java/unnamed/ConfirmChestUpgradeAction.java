/*
 * Runs once the chest-upgrade prompt is accepted: sends upgradeChest through the RequestSender
 * singleton, then closes the open dialog.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

/** Confirmation action that sends the chest upgrade request. */
final class ConfirmChestUpgradeAction implements Action {
    static {
        CalraRel.classLoaded("bz");
    }

    ConfirmChestUpgradeAction(UpgradeChestAction upgrade) {
    }

    public final void execute() {
        // The argument is always 0, whatever UpgradeChestAction created this action.
        RequestSender.getInstance().upgradeChest(0);
        Display.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
