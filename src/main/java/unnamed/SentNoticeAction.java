/*
 * Action that shows a toast saying the message was sent; the parent ConfirmAction6 passed to its
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SentNoticeAction implements Action2 {
    static {
        CalraRel.classLoaded("wx");
    }

    SentNoticeAction(ConfirmAction6 parent) {
    }

    public final void run() {
        main.canvas.showToast("Đã gửi tin nhắn.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
