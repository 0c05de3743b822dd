/*
 * Action that shows the Vietnamese confirmation "Message sent." through Display when it runs;
 * ConfirmSendAction passes one to sendSms, and the constructor argument is ignored.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SendMessageAction implements Action {

    static {
        CalraRel.classLoaded("fl");
    }

    SendMessageAction(ConfirmSendAction request) {
    }

    public final void run() {
        Display.showMessage("Đã gửi tin nhắn.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
