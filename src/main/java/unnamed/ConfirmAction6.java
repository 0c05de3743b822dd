/*
 * Action that opens a dialog with the stored title and message, passing a SentNoticeAction and an
 * ErrorAction built on itself as the dialog's two actions; the loader argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction6 implements Action2 {
    private final String title;
    private final String message;

    static {
        CalraRel.classLoaded("wy");
    }

    ConfirmAction6(CityListLoader loader, String title, String message) {
        this.title = title;
        this.message = message;
    }

    public final void run() {
        main.engine.showDialog(this.title, new StringBuffer().append(this.message).toString(), new SentNoticeAction(this), new ErrorAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
