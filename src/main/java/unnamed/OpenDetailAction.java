/*
 * Action that, when GameState has a selected object, hides the dialog and asks FarmNetwork2 to
 * move that object on the current farm; the selection must be a MovingSprite2.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenDetailAction implements Action2 {
    static {
        CalraRel.classLoaded("bag");
    }

    OpenDetailAction(FarmScreen2 screen) {
    }

    public final void run() {
        if (GameState.selectedObject != null) {
            main.MainCanvas.hideDialog();
            FarmNetwork2.getInstance().moveItem(FarmScreen2.farmId, ((MovingSprite2) GameState.selectedObject).id);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bag");
    }

    public static void staticSuperCleaningRoutine() {}
}
