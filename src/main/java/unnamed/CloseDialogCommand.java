/*
 * Action bound at construction to a single Dialog, which it closes each time it is performed, with
 * no other effect.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseDialogCommand implements Action {
    private Dialog dialog;

    static {
        CalraRel.classLoaded("ky");
    }

    CloseDialogCommand(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void perform() {
        this.dialog.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ky");
    }

    public static void staticSuperCleaningRoutine() {}
}
