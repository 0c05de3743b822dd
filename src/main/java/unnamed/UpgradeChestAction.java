/*
 * Offers a chest upgrade only for the player's own chest; accepting the prompt runs a
 * ConfirmChestUpgradeAction.
 */
package unnamed;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

/** Action that asks whether to upgrade the chest when it belongs to the player. */
final class UpgradeChestAction implements Action {
    private final Character chest;

    static {
        CalraRel.classLoaded("by");
    }

    UpgradeChestAction(Character chest) {
        this.chest = chest;
    }

    public final void execute() {
        // The ids are compared; for any other chest, execute does nothing and no prompt appears.
        if (this.chest.id == GameMidlet.player.id) {
            Display.showConfirm("B\u1ea1n c\u00f3 mu\u1ed1n n\u00e2ng c\u1ea5p r\u01b0\u01a1ng kh\u00f4ng ?",
                    new ConfirmChestUpgradeAction(this));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("by");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
