/*
 * Action that closes all popups and then sets MessagePopup.instance to null; the MessagePopup
 * constructor argument is ignored.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class LeaveGameCommand implements Action {

    static {
        CalraRel.classLoaded("kx");
    }

    LeaveGameCommand(MessagePopup popup) {
    }

    public final void perform() {
        Display.closePopups();
        MessagePopup.instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kx");
    }

    public static void staticSuperCleaningRoutine() {}
}
