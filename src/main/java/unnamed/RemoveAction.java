/*
 * Action that asks the server to clear the plot with the stored id (command 63) and then closes
 * the canvas menu.
 */
package unnamed;

import calrarel.CalraRel;

final class RemoveAction implements Action2 {

    private final short id;

    static {
        CalraRel.classLoaded("wa");
    }

    RemoveAction(FarmScreen2 owner, short id) {
        this.id = id;
    }

    public final void run() {
        FarmNetwork2.getInstance().clearPlot(id);
        main.canvas.closeMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
