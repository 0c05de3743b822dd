/*
 * Action that asks "Do you want to exit?" and passes an ExitCommand as the confirm action; the
 * LoginMenu argument is ignored.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ConfirmExitCommand implements Action {

    static {
        CalraRel.classLoaded("kq");
    }

    ConfirmExitCommand(LoginMenu menu) {
    }

    public final void perform() {
        Display.showConfirm("Bạn có muốn thoát?", new ExitCommand(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kq");
    }

    public static void staticSuperCleaningRoutine() {}
}
