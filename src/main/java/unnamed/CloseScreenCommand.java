/*
 * Menu action that closes the MenuBuilder screen it was built with; the screen is held from
 * construction, so each instance acts on that one screen only.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseScreenCommand implements Action2 {
    private MenuBuilder screen;

    CloseScreenCommand(MenuBuilder screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.close();
    }

    static {
        CalraRel.classLoaded("ym");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ym");
    }

    public static void staticSuperCleaningRoutine() {}
}
