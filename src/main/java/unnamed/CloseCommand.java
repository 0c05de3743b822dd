/*
 * Action bound at construction to a single ChatBox, which it closes each time it is performed.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseCommand implements Action {
    private ChatBox screen;

    static {
        CalraRel.classLoaded("ke");
    }

    CloseCommand(ChatBox screen) {
        this.screen = screen;
    }

    public final void perform() {
        this.screen.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ke");
    }

    public static void staticSuperCleaningRoutine() {}
}
