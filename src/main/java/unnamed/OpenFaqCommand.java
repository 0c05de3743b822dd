/*
 * Opens the FAQ page through the midlet's openUrl, appending the midlet's provider value to the
 * provider query parameter; the login screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenFaqCommand implements Action2 {
    OpenFaqCommand(LoginScreen screen) {
    }

    public final void execute() {
        main.midlet.openUrl(new StringBuffer("http://wap.gamesite.example/faqs.php?provider=").append(main.midlet.provider).toString());
    }

    static {
        CalraRel.classLoaded("yl");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yl");
    }

    public static void staticSuperCleaningRoutine() {}
}
