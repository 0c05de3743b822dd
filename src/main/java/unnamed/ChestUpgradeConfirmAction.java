/*
 * Confirm step for a chest upgrade: executing it asks the shared CharacterService to request an
 * upgrade with argument 0, then closes the open menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ChestUpgradeConfirmAction implements Action2 {

    static {
        CalraRel.classLoaded("th");
    }

    ChestUpgradeConfirmAction(UpgradeChestAction2 upgradeAction) {
    }

    public final void execute() {
        CharacterService.getInstance().requestUpgrade(0);
        main.canvas.closeMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("th");
    }

    public static void staticSuperCleaningRoutine() {}
}
