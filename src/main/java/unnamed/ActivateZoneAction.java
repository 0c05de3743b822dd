/*
 * Runs when chosen: it first runs the item grid's close command, then opens the lucky wheel screen
 * over whatever screen is current at that point, passing the stored zone's baseY.
 */
package unnamed;

import calrarel.CalraRel;

final class ActivateZoneAction implements Action2 {

    static {
        CalraRel.classLoaded("up");
    }

    ActivateZoneAction(final SpinItemAction2 outer, final DrawableBase zone) {
        this.zone = zone;
    }

    private final DrawableBase zone;


    public final void execute() {
        ItemGridScreen.getInstance().closeItem.action.execute();
        LuckyWheelScreen2.getInstance().open(main.canvas.currentScreen, this.zone.baseY);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("up");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
