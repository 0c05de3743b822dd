/*
 * Only while the city screen is the current screen, this action hides the display's menu and sends
 * command 8 through the client singleton. Otherwise it does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction
    implements Action
{
    static {
        CalraRel.classLoaded("bb");
    }

    /**
     * The owning menu is accepted but not stored.
     */
    ConfirmAction(ActionMenu owner) {}

    public final void execute() {
        if (main.display.currentScreen == CityScreen.getInstance()) {
            main.display.hideMenu();
            Client.getInstance().sendCommand(8);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bb");
    }

    public static void staticSuperCleaningRoutine() {}
}
