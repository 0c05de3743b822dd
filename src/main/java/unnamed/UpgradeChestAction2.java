/*
 * An action for a chest: only when the chest's id matches the local player's id does it show an
 * upgrade confirm prompt, whose yes-action is ChestUpgradeConfirmAction. Other chests get no
 * response.
 */
package unnamed;

import calrarel.CalraRel;

final class UpgradeChestAction2 implements Action2 {

    private final TargetInfo chest;

    static {
        CalraRel.classLoaded("tg");
    }

    UpgradeChestAction2(TargetInfo chest) {
        this.chest = chest;
    }

    public final void execute() {
        if (chest.id == main.data.player.id) {
            main.canvas.showConfirm("Bạn có muốn nâng cấp rương không ?", new ChestUpgradeConfirmAction(this));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tg");
    }

    public static void staticSuperCleaningRoutine() {}
}
