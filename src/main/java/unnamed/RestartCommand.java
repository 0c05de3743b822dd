/*
 * Action that shows the AvatarOptionsScreen singleton; the login screen passed in is ignored and
 * no other state changes.
 */
package unnamed;

import calrarel.CalraRel;

final class RestartCommand implements Action2 {
    RestartCommand(LoginScreen screen) {
    }

    public final void execute() {
        AvatarOptionsScreen.getInstance().showScreen();
    }

    static {
        CalraRel.classLoaded("yp");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yp");
    }

    public static void staticSuperCleaningRoutine() {}
}
