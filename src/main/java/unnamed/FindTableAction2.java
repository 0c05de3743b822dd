/*
 * Menu action that ignores the builder passed to it; running it clears the display's menus first
 * and then sends a cancel request through the PacketSender singleton.
 */
package unnamed;

import calrarel.CalraRel;

final class FindTableAction2 implements Action2 {

    FindTableAction2(GameMenuBuilder gameMenuBuilder) {
    }

    @Override
    public final void run() {
        main.display.clearMenus();
        PacketSender.getInstance().sendCancel();
    }

    static {
        calrarel.CalraRel.classLoaded("bhd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bhd");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
