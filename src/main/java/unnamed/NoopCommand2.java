/*
 * Action2 whose execute does nothing; its constructor ignores the login screen it is given.
 */
package unnamed;

import calrarel.CalraRel;

final class NoopCommand2 implements Action2 {
    NoopCommand2(LoginScreen screen) {
    }

    public final void execute() {
    }

    static {
        CalraRel.classLoaded("ya");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ya");
    }

    public static void staticSuperCleaningRoutine() {}
}
