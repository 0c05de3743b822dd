/*
 * An item action with three outcomes, checked in order. Kind 99 shows a fixed confirm prompt that
 * hands the item to ActivateZoneAction, even when slot is -1. Otherwise, slot -1 passes the item
 * straight to ShopPanel.confirmBuy. Any other case shows options[optionIndex] as the prompt, with
 * a PositionAction that carries slot, kind and optionIndex.
 */
package unnamed;

import calrarel.CalraRel;

final class SpinItemAction2 implements Action2 {

    private final int kind;
    private final int slot;
    private final DrawableBase item;
    private final String[] options;
    private final int optionIndex;

    static {
        CalraRel.classLoaded("te");
    }

    SpinItemAction2(FarmScreen farm, int kind, int slot, DrawableBase item,
                    String[] options, int optionIndex) {
        this.kind = kind;
        this.slot = slot;
        this.item = item;
        this.options = options;
        this.optionIndex = optionIndex;
    }

    public final void execute() {
        if (kind == 99) {
            // wheel-spin branch
            main.canvas.showConfirm("Ban có muốn quay số món đồ này không ?", new ActivateZoneAction(this, item));
        } else if (slot == -1) {
            ShopPanel.confirmBuy(item);
        } else {
            main.canvas.showConfirm(options[optionIndex], new PositionAction(this, slot, kind, optionIndex));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("te");
    }

    public static void staticSuperCleaningRoutine() {}
}
