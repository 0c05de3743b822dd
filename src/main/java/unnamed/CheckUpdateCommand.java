/*
 * Opens the update-check page through the midlet's openUrl, with the midlet's provider value
 * appended as the last query parameter; the game and version parameters are fixed in the string.
 */
package unnamed;

import calrarel.CalraRel;

final class CheckUpdateCommand implements Action2 {
    CheckUpdateCommand(LoginScreen screen) {
    }

    public final void execute() {
        main.midlet.openUrl(new StringBuffer("http://wap.gamesite.example?info=checkupdate&game=8&version=1.8.9&provider=").append(main.midlet.provider).toString());
    }

    static {
        CalraRel.classLoaded("yj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yj");
    }

    public static void staticSuperCleaningRoutine() {}
}
