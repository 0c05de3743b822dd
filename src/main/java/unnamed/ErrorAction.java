/*
 * Action that shows a could-not-send-message notice on the canvas; the ConfirmAction6 given to the
 * constructor is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class ErrorAction implements Action2 {

    static {
        CalraRel.classLoaded("wh");
    }

    ErrorAction(ConfirmAction6 owner) {
    }

    public final void run() {
        main.canvas.showMessage("Không thể gửi tin nhắn.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
