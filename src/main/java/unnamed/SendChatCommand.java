/*
 * Action that sends request 6 with an empty string through the Client; the CityScreen constructor
 * argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class SendChatCommand implements Action {

    static {
        CalraRel.classLoaded("kb");
    }

    SendChatCommand(CityScreen screen) {
    }

    public final void perform() {
        Client.getInstance().sendRequest((byte) 6, "");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kb");
    }

    public static void staticSuperCleaningRoutine() {}
}
